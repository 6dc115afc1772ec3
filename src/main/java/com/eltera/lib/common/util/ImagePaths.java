/*
 * Builds image directory paths under the app cache; the nested CachePaths constant is computed
 * once, from the external cache directory when there is one, else the internal one.
 */
package com.eltera.lib.common.util;

import android.content.Context;

import java.io.File;

/**
 * 描述: 图片文件存放路径
 */
public class ImagePaths {
    private ImagePaths() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 缓存目录下的图片路径（类首次使用时由 AppContext 求值，需在 AppContext.init 之后使用）
     */
    public static class CachePaths {
        /**
         * 拍照等临时图片的目录，以路径分隔符结尾
         */
        public static final String imageDirectory = cacheDir() + File.separator + "images" + File.separator;

        private static String cacheDir() {
            Context context = AppContext.getContext();
            File dir = context.getExternalCacheDir();
            // getExternalCacheDir returns null when external storage is unavailable, so the
            // internal cache is used then.
            if (dir == null) {
                dir = context.getCacheDir();
            }
            return dir.getAbsolutePath();
        }
    }
}
