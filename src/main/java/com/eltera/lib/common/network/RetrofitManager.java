/*
 * Singleton front for RetrofitFactory that holds no state; each call builds a fresh Retrofit.
 */
package com.eltera.lib.common.network;

import android.support.annotation.NonNull;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitManager {
    private RetrofitManager() {

    }

    public static RetrofitManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation happen once even across threads.
     */
    private static class Holder {
        private final static RetrofitManager INSTANCE = new RetrofitManager();
    }

    /**
     * 创建Retrofit
     */
    public Retrofit createRetrofit(String baseUrl) {

        return RetrofitFactory.create(baseUrl);
    }

    /**
     * 创建Retrofit
     */
    public Retrofit createRetrofitWithClient(@NonNull String baseUrl, @NonNull OkHttpClient client) {
        return RetrofitFactory.createWithClient(baseUrl, client);
    }
}
