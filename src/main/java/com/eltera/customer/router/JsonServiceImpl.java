package com.eltera.customer.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * ARouter finds its SerializationService by this interface, so the path only has to be unique
 * among the routes.
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * Init your service in application oncreate.
     *
     * @param context ctx
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Convert object to json string.
     *
     * @param instance obj
     * @return json
     */
    @Override
    public String object2Json(Object instance) {
        // A new Gson is built on every call, so no state is shared between conversions.
        return new Gson().toJson(instance);
    }

    /**
     * Convert json string to object
     *
     * @param input    json string
     * @param clazz    object type
     * @param <T>      T
     * @return instance
     */
    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        // Gson returns null for null or empty input and throws JsonSyntaxException when the JSON
        // is malformed.
        return new Gson().fromJson(input, clazz);
    }

    /**
     * Convert json string to object
     *
     * @param input       json string
     * @param clazz       object type
     * @param <T>         T
     * @return instance
     */
    @Override
    public <T> T parseObject(String input, Type clazz) { return new Gson().fromJson(input, clazz); }

}
