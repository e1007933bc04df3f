/*
 * Keeps one OkHttpClient that sets a token header on every outgoing request, using the value read
 * from shared preferences at send time. The helper methods build GET, JSON POST and multipart
 * upload requests and return each as an unsent Call, which the caller enqueues or executes.
 * HttpHelper passes the same client to Retrofit, so Retrofit services and these helpers share the
 * interceptor and its token rule. The single instance is created the first time getInstance is
 * called.
 */
package com.rallabex.red.http;

import com.rallabex.red.config.Constants;
import com.rallabex.red.utils.GsonUtil;
import com.rallabex.red.utils.SharedPreferenceUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp请求：每个请求在token头里带上登录时保存的token
 */
public class HttpMethod {

    /**
     * Media type for post bodies, with UTF-8 declared so non-ASCII text such as Chinese feedback
     * is sent intact.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The token is read again for each request, so a token saved after login
                    // applies to later calls without rebuilding the client; header() replaces any
                    // token header the request already had.
                    return chain.proceed(chain.request().newBuilder()
                            .header("token", SharedPreferenceUtils.getString(Constants.LOGIN_TOKEN)).build());
                }
            }).build();

    private HttpMethod() {
    }

    public static HttpMethod getInstance() {
        return Holder.instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Call get(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }

    /**
     * 参数以JSON提交
     */
    public Call post(String url, Object params) {
        // params goes through GsonUtil.toJson and is sent as the raw body under the JSON media
        // type above.
        RequestBody body = RequestBody.create(JSON, GsonUtil.toJson(params));
        return client.newCall(new Request.Builder().url(url).post(body).build());
    }

    public Call upload(String url, File file) {
        // Sends the file as a single form part named file, using its own file name, and always
        // labels it image/jpeg whatever its real content.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        return client.newCall(new Request.Builder().url(url).post(body).build());
    }

    /**
     * Holder idiom: the JVM creates instance once, when getInstance first touches Holder, without
     * explicit locking.
     */
    private static class Holder {
        private static final HttpMethod instance = new HttpMethod();
    }
}
