/*
 * Parses JSON with one shared Gson instance into the generic type a TypeToken carries, so
 * parameterised types such as lists keep their element type.
 */
package com.eltera.lib.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * 描述: Json 工具类（Gson）
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 解析 json，json 为空或格式错误时返回 null
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
