/*
 * Adds a scheme to an image address so the loader gets a full URI; surrounding whitespace is
 * trimmed first.
 */
package com.eltera.lib.common.util.pipeline;

import android.text.TextUtils;

/**
 * 描述: 图片地址补全
 */
public class ImageUrlHelper {
    private ImageUrlHelper() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 补全图片地址的 scheme：以 // 开头的补 http:，本地绝对路径补 file://，其余原样返回；空地址返回 null
     */
    public static String resolve(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A whitespace-only string is not empty to TextUtils, so it comes back as an empty string,
        // not null.
        url = url.trim();
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        if (url.startsWith("/")) {
            return "file://" + url;
        }
        return url;
    }
}
