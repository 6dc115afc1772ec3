/*
 * Splits the query part of a URL into a mutable HashMap of percent-decoded keys and values.
 */
package com.eltera.lib.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述: Url 工具类
 */
public class UrlUtils {
    private UrlUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 解析 url 中 ? 之后（# 之前）的参数，值按 UTF-8 解码；没有参数时返回空 Map
     */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (StringUtils.isBlank(url)) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        // Everything after the first ? and before the first # is the query; e.g.
        // "a?x=1&y=%20b#top" gives x→"1" and y→" b".
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            // Empty pairs, such as the one between "&&", are skipped.
            if (pair.length() == 0) {
                continue;
            }
            // A pair without = maps to an empty value, and a repeated key keeps its last value;
            // e.g. "a&a=2" gives a→"2".
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
