/*
 * Splits a comma-separated image field and resolves each item through ImageUrlHelper, keeping only
 * the items it does not turn into null.
 */
package com.eltera.lib.common.util.pipeline;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 图片字段解析
 */
public class ImageUrlUtils {
    private ImageUrlUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 解析逗号分隔的图片地址（去掉空项，地址经 ImageUrlHelper.resolve 补全），为空时返回空 List
     */
    public static List<String> parseImages(String images) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(images)) {
            return urls;
        }
        for (String image : images.split(",")) {
            String url = ImageUrlHelper.resolve(image);
            if (url != null) {
                urls.add(url);
            }
        }
        return urls;
    }
}
