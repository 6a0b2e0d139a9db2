/*
 * Works as an OkHttp interceptor that rewrites each outgoing request before it is sent. For a
 * non-multipart body with a content type, it reads the form-encoded body into a key/value map,
 * serializes the map to JSON and encrypts it with Constants.KEY. It then resends the result as a
 * JSON PUT or POST carrying the common headers. Requests without such a body, or whose rewrite
 * throws, keep their original body and get a form Content-Type plus the same headers. The target
 * server URL and the device string are static, shared by all instances.
 */
package com.fenmetra.douzhuan.network;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.constant.Constants;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SignUtil;
import com.yzk.lightweightmvc.network.HttpClient;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class DouFactoryHttpConfig implements Interceptor {

    /**
     * Fixed once when the class loads, from Api's flag; later changes to the preference take
     * effect only after a restart.
     */
    private static final String API_SERVER_URL = Api.IS_OFFICIAL ? Api.API_SERVER_OFFICIAL : Api.API_SERVER_TEST;

    public static String getApiServerUrl() {
        return API_SERVER_URL;
    }
    /**
     * Shared by all instances and rewritten by every constructor call with the same value.
     */
    static String device;

    static {

        String devStr =Build.MODEL;
        // The single-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+', so "Acme X1" becomes "Acme+X1", which keeps the value valid as a header.
        device = URLEncoder.encode(Build.MANUFACTURER+" "+devStr);
    }

    public DouFactoryHttpConfig() {
        String devStr =Build.MODEL;
        device = URLEncoder.encode(Build.MANUFACTURER+" "+devStr);
    }

    @NotNull
    @Override
    public Response intercept(@NotNull  Chain chain) throws IOException {
        Request request = onHttpRequestBefore(chain, chain.request().newBuilder().build());
        Headers headers = request.headers();
        // OkHttp's Headers iterates as Kotlin Pair objects of name and value, hence the casts.
        for (Pair header : headers) {
            String name = (String) header.component1();
            Timber.e(name);
            // the user key is a credential and is not written to the log
            Timber.e("userKey".equalsIgnoreCase(name) ? "***" : (String) header.component2());
            Timber.e("");
        }
        return chain.proceed(request);
    }
    /**
     * Every rebuilt request starts from chain.request(), not from the request parameter, so only
     * the original URL and method carry over.
     */
    public Request onHttpRequestBefore(Chain chain, Request request) {
        Request build;
        Request.Builder formBuilder;
        Buffer buffer = new Buffer();
        Map<String,String> params = new HashMap<>();
        String jsonStr;
        if (request.body() != null) {
            try {
                // The whole body is copied into the buffer so it can be read as text below.
                request.body().writeTo(buffer);
                // Multipart uploads and bodies without a content type skip encryption and fall
                // through to the form path below.
                if (request.body().contentType() != null && !HttpClient.MULTIPART.type().equals(request.body().contentType().type())) {
                    // Appending the body as a query string lets Uri split it; for example the body
                    // "a=1&b=2" yields {a=1, b=2}. For a repeated key, getQueryParameter returns
                    // only the first value.
                    Uri uri = Uri.parse(request.url().toString() + "?" + buffer.readUtf8());
                    for (String key : uri.getQueryParameterNames()) {
                        params.put(key,uri.getQueryParameter(key));
                    }
                    // Backed by a HashMap, so the key order in the JSON is not the order in the
                    // body.
                    jsonStr = JSON.toJSONString(params);
                    params.clear();
                    Timber.e(request.url().toString());
                    Timber.e("加密前jsonStr:%s",jsonStr);
                    jsonStr = SignUtil.encryptByPublicKey(jsonStr, Constants.KEY);
                    Timber.e("加密后jsonStr:%s",jsonStr);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
                    // Only PUT keeps its method and gets an explicit JSON Content-Type; every
                    // other method with such a body is sent as POST.
                    if (TextUtils.equals(request.method().toLowerCase(), "put")) {
                        Request.Builder put = chain.request().newBuilder();
                        addHeaderInfos(put);
                        put.header("Content-Type", "application/json;charset=UTF-8");
                        build = put.put(requestBody).build();
                    } else {
                        Request.Builder post = chain.request().newBuilder();
                        addHeaderInfos(post);
                        build = post.post(requestBody).build();
                    }
                    return build;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Used for requests with no body, for multipart bodies and after a failure; the
        // Content-Type header is forced to form-encoded even for multipart.
        formBuilder = chain.request().newBuilder();
        formBuilder.header("Content-Type", "application/x-www-form-urlencoded");
        addHeaderInfos(formBuilder);
        return formBuilder.build();
    }

    /**
     * 添加公共头部信息
     *
     * @param builder 请求构建器
     */
    private void addHeaderInfos(Request.Builder builder) {
        // The logged-in user comes from the in-memory cache; when the user or its key is missing,
        // an empty userKey header is still sent.
        UserBean userBean = MemoryCacheDou.getObject("user", UserBean.class);

        String userKey = "";
        if (userBean != null && userBean.getUser() != null && userBean.getUser().getUserKey() != null){
            userKey = userBean.getUser().getUserKey();
        }
        // addHeader appends rather than replaces, so these headers would repeat if the original
        // request already had them.
        builder.addHeader("encrypt", "1")
                .addHeader("userKey", userKey)
                .addHeader("os", "1")
                .addHeader("version",String.valueOf(230));

        builder.addHeader("device", device);

        // Debug builds always report the "innertest" channel; release builds send a channel only
        // when a non-empty one is cached.
        if (App.isDebug(App.getAppContext())) {
            builder.addHeader("channelName", "innertest");
        } else {
            String channel_name = MemoryCacheDou.getObject("channel_name", String.class);
            if (!TextUtils.isEmpty(channel_name)) {
                builder.addHeader("channelName", channel_name);
            }
        }

    }
}
