/*
 * Builds Retrofit service proxies that reuse the OkHttp client held by HttpMethod, so these calls
 * carry the same token header as direct calls.
 */
package com.rallabex.red.http;

import com.rallabex.red.config.UrlManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHelper {

    /**
     * A new Retrofit instance is built on each call, using the UrlManager.Base address and Gson to
     * parse JSON replies.
     */
    public static <T> T createJsonService(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(UrlManager.Base)
                .client(HttpMethod.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
