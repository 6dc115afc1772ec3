/*
 * Builds Retrofit instances that handle both plain-text and JSON bodies and RxJava 2 return types.
 * create uses OkHttpClients' body-logging client, while createWithClient takes a client the caller
 * built, e.g. one from OkHttpClients.createClient.
 */
package com.eltera.lib.common.network;

import android.support.annotation.NonNull;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory {
    /**
     * 创建Retrofit
     */
    public static Retrofit create(@NonNull String baseUrl) {
        // Converter order matters: Retrofit uses the first factory that accepts a type, so String
        // and primitive bodies are handled as scalars before Gson sees them. Each call builds a
        // new client and a new Retrofit, and baseUrl must end in '/'.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClients.createLoggingClient())
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 创建Retrofit
     */
    public static Retrofit createWithClient(@NonNull String baseUrl, @NonNull OkHttpClient client) {
        // Uses the same converters and call adapter as create; only the client differs.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

}
