/* Stand-in for lightweightmvc's HttpClientConfigMode (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.config;

import okhttp3.Interceptor;
import retrofit2.Converter;

/**
 * Holds the HTTP settings; HttpClient reads them each time it builds a Retrofit api.
 */
public class HttpClientConfigMode {
    private static ConfigHttpBaseUrl configHttpBaseUrl;
    private static ConfigConverterFactory configConverterFactory;
    private static ConfigHttpInterceptor configHttpInterceptor;
    private static boolean httpClientLog;

    public interface ConfigHttpBaseUrl {
        String setUrl();
    }

    public interface ConfigConverterFactory {
        Converter.Factory setConverterFactory();
    }

    public interface ConfigHttpInterceptor {
        Interceptor setInterceptor();
    }

    public static void setConfigHttpBaseUrl(ConfigHttpBaseUrl baseUrl) {
        configHttpBaseUrl = baseUrl;
    }

    public static void setConfigConverterFactory(ConfigConverterFactory converterFactory) {
        configConverterFactory = converterFactory;
    }

    public static void setConfigHttpInterceptor(ConfigHttpInterceptor interceptor) {
        configHttpInterceptor = interceptor;
    }

    public static void setHttpClientLog(boolean log) {
        httpClientLog = log;
    }

    public static ConfigHttpBaseUrl getConfigHttpBaseUrl() {
        return configHttpBaseUrl;
    }

    public static ConfigConverterFactory getConfigConverterFactory() {
        return configConverterFactory;
    }

    public static ConfigHttpInterceptor getConfigHttpInterceptor() {
        return configHttpInterceptor;
    }

    public static boolean isHttpClientLog() {
        return httpClientLog;
    }
}
