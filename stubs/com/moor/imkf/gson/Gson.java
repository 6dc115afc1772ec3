// Stand-in for the Gson copy bundled in the 7moor customer-service SDK (com.moor.imkf.gson), written
// from this app's callers: it hands toJson/fromJson to the served com.google.gson.Gson.
package com.moor.imkf.gson;

import java.lang.reflect.Type;

public final class Gson {

    private final com.google.gson.Gson delegate = new com.google.gson.Gson();

    public String toJson(Object src) {
        return delegate.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return delegate.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return delegate.fromJson(json, typeOfT);
    }
}
