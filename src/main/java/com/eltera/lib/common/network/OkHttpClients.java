/*
 * Builds OkHttp clients for the Retrofit setup. createLoggingClient returns a client that logs
 * full request and response bodies and otherwise keeps OkHttp's default settings. createClient
 * adds 15-second timeouts, optional body logging through the platform log, and the caller's
 * interceptors in argument order. Two private helpers build a hostname verifier and trust managers
 * from the platform defaults.
 */
package com.eltera.lib.common.network;

import android.support.annotation.NonNull;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClients {
    /**
     * Shared by the connect, write and read timeouts in createClient; createLoggingClient keeps
     * OkHttp's defaults.
     */
    private static final int TIMEOUT_SECONDS = 15;

    /**
     * 创建一个日志OkHttpClient
     */
    public static OkHttpClient createLoggingClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    /**
     * 创建okhttpclient
     * @param logging 是否需要日志
     */
    public static OkHttpClient createClient(boolean logging, @NonNull Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        if (logging) {
            // Passes the static NoopLogger.logger field, not a NoopLogger instance, so body
            // logging still reaches the platform log.
            HttpLoggingInterceptor log = new HttpLoggingInterceptor(NoopLogger.logger);
            log.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(log);
        }
        // Null entries are skipped; the rest run after the logging interceptor, in the order
        // given.
        for (Interceptor interceptor : interceptors) {
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
        }

        return builder.build();
    }

    /**
     * Hostname verification using the platform default.
     */
    private static HostnameVerifier createHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Looks up the default verifier on every call, so a default that is changed later
                // still applies.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    /**
     * Trust managers backed by the system's default trust store.
     */
    private static TrustManager[] createTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            // On failure an empty array is returned instead of throwing.
            return new TrustManager[0];
        }
    }

    private static class NoopLogger implements HttpLoggingInterceptor.Logger {
        // Writes through the OkHttp platform log at level WARN
        private static HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Platform.get().log(Platform.WARN, message, null);
            }
        };

        @Override
        public void log(String message) {

        }
    }
}
