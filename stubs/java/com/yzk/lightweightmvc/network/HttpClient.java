/* Stand-in for lightweightmvc's HttpClient (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.network;

import com.yzk.lightweightmvc.config.HttpClientConfigMode;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import timber.log.Timber;

/**
 * Builds Retrofit apis from the settings in HttpClientConfigMode, read at call time.
 */
public class HttpClient {
    public static final MediaType MULTIPART = MediaType.parse("multipart/form-data");

    private static OkHttpClient defaultClient;

    public static synchronized OkHttpClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient.Builder().cookieJar(new CookiesManager()).build();
        }
        return defaultClient;
    }

    public static <T> T createRetrofitApi(Class<T> service) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(new CookiesManager());
        HttpClientConfigMode.ConfigHttpInterceptor interceptor = HttpClientConfigMode.getConfigHttpInterceptor();
        if (interceptor != null) {
            builder.addInterceptor(interceptor.setInterceptor());
        }
        if (HttpClientConfigMode.isHttpClientLog()) {
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                Response response = chain.proceed(request);
                Timber.d("%s %s -> %d", request.method(), request.url(), response.code());
                return response;
            });
        }
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(HttpClientConfigMode.getConfigHttpBaseUrl().setUrl())
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        HttpClientConfigMode.ConfigConverterFactory converterFactory = HttpClientConfigMode.getConfigConverterFactory();
        if (converterFactory != null) {
            retrofit.addConverterFactory(converterFactory.setConverterFactory());
        }
        return retrofit.build().create(service);
    }
}
