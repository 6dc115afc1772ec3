/*
 * A singleton that lazily builds two Retrofit instances on the same base URL, one plain and one
 * that also signs requests. The clients get the interceptors in the order HEADERS, SIGN (signed
 * instance only), ENVELOPE. The header values are therefore set before the signature is added, and
 * ENVELOPE is the one that turns each raw answer into either the bare data or an exception. Each
 * instance keeps the base URL it was built with.
 */
package com.eltera.customer.common.subscriber;

import com.eltera.customer.api.ApiUrls;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.network.HttpException;
import com.eltera.lib.common.network.OkHttpClients;
import com.eltera.lib.common.network.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit instances of the rental backend. Every request carries the app id, the
 * device id and the user's token; the signed instance also signs each request with a timestamp.
 * The backend wraps each answer as {"code", "message", "data"}: a code of
 * ApiUrls.BizCodes.zeroCode hands "data" on to the converters, any other code becomes an
 * HttpException whose message is the HttpError that HttpObserver reads.
 * The base URL is ApiUrls.baseUrl unless the system property "eltera.baseUrl" names another.
 */
public class ApiClient {

    /**
     * The property is read at every getBaseUrl call, but each Retrofit keeps the URL it was built
     * with. Set the property before the first getRetrofit or getSignedRetrofit call.
     */
    public static final String BASE_URL_PROPERTY = "eltera.baseUrl";
    private static final String APP_ID = "4";

    private Retrofit retrofit;
    private Retrofit signedRetrofit;

    private ApiClient() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that creation happen once across threads.
     */
    public static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, ApiUrls.baseUrl);
    }

    /**
     * synchronized so two threads cannot build two clients; both instances share the same static
     * interceptors.
     */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = RetrofitManager.getInstance().createRetrofitWithClient(getBaseUrl(),
                    OkHttpClients.createClient(false, HEADERS, ENVELOPE));
        }
        return retrofit;
    }

    public synchronized Retrofit getSignedRetrofit() {
        if (signedRetrofit == null) {
            signedRetrofit = RetrofitManager.getInstance().createRetrofitWithClient(getBaseUrl(),
                    OkHttpClients.createClient(false, HEADERS, SIGN, ENVELOPE));
        }
        return signedRetrofit;
    }

    private static final Interceptor HEADERS = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder()
                    .header("X-App-ID", APP_ID)
                    .header("X-Device-ID", ConfigPrefs.getDeviceId());
            // An empty token sends no Authorization header. header() replaces any value of the
            // same name that the request already had.
            String token = UserPrefs.getAccessToken();
            if (!token.isEmpty()) {
                builder.header("Authorization", "Bearer " + token);
            }
            return chain.proceed(builder.build());
        }
    };

    private static final Interceptor SIGN = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Seconds since the epoch. The signature is the MD5 of method, encoded path, timestamp
            // and device id joined with no separator; the query and body are not included.
            // Example: a GET to /room/list at timestamp 100 hashes "GET/room/list100" followed by
            // the device id.
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5(request.method() + request.url().encodedPath() + timestamp
                    + ConfigPrefs.getDeviceId());
            return chain.proceed(request.newBuilder()
                    .header("X-Timestamp", timestamp)
                    .header("X-Sign", sign)
                    .build());
        }
    };

    private static final Interceptor ENVELOPE = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            // A non-2xx status closes the response and fails with that status code before any
            // parsing.
            if (!response.isSuccessful()) {
                response.close();
                throw new HttpException(response.code());
            }
            ResponseBody body = response.body();
            MediaType type = body != null ? body.contentType() : null;
            // string() reads the whole body once and it cannot be read again, which is why a new
            // body is built at the end.
            String text = body != null ? body.string() : "";
            JsonObject envelope;
            try {
                envelope = new JsonParser().parse(text).getAsJsonObject();
            } catch (RuntimeException e) {
                // A body that is not a JSON object, an empty body included, becomes a bare
                // HttpException.
                throw new HttpException();
            }
            // The code is read as a string, so a numeric code and the same code in quotes compare
            // alike; a missing code is treated as an empty string.
            String code = envelope.has("code") ? envelope.get("code").getAsString() : "";
            JsonElement message = envelope.get("message");
            if (!ApiUrls.BizCodes.zeroCode.equals(code)) {
                HttpError error = new HttpError();
                error.businessCode = code;
                error.message = message != null && !message.isJsonNull() ? message.getAsString() : null;
                error.description = error.message;
                // The error travels as JSON in the exception message; description copies message
                // so that screens can show it directly.
                throw new HttpException(new Gson().toJson(error));
            }
            JsonElement data = envelope.get("data");
            String content;
            // Examples: data {"a":1} is passed on as {"a":1}; data "abc" becomes abc without
            // quotes; missing or null data becomes an empty body.
            if (data == null || data.isJsonNull()) {
                content = "";
            } else if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                content = data.getAsString();
            } else {
                content = data.toString();
            }
            // The new body keeps the original content type, and the response's status and headers
            // are kept.
            return response.newBuilder().body(ResponseBody.create(type, content)).build();
        }
    };

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger(1, …) reads the digest as a positive number, and %032x restores any
            // leading zeros, so the result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
