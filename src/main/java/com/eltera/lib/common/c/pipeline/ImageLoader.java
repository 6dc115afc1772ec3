/*
 * Loads images into Fresco's SimpleDraweeView and manages the caches of the Fresco pipeline
 * through static calls. Every loading path ends in toUri, which turns an empty or null address
 * into a null Uri and so clears the view. String addresses pass through ImageUrlHelper.resolve
 * first, while the options path and prefetch use the address as given. The display, loadImage,
 * loadUrl and loadRes names forward to the same methods.
 */
package com.eltera.lib.common.c.pipeline;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.eltera.lib.common.util.pipeline.ImageOptions;
import com.eltera.lib.common.util.pipeline.ImageUrlHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import java.math.BigDecimal;
import java.util.List;

/**
 * 描述: 基于 Fresco 的图片加载（SimpleDraweeView），需在 Fresco.initialize 之后使用
 */
public class ImageLoader {
    private ImageLoader() {
        // Throwing here means that even a reflective call cannot make an instance.
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 按参数加载：先设置缩放方式与占位图（已设置时），再加载地址
     */
    public static void load(ImageOptions options, SimpleDraweeView view) {
        if (options == null || view == null) {
            return;
        }
        // The hierarchy is left alone unless a scale type or a placeholder is set; a placeholder
        // id of 0 means none.
        if (options.getScaleType() != null || options.getPlaceholderResId() != 0) {
            GenericDraweeHierarchy hierarchy = view.getHierarchy();
            if (options.getScaleType() != null) {
                hierarchy.setActualImageScaleType(options.getScaleType());
            }
            if (options.getPlaceholderResId() != 0) {
                hierarchy.setPlaceholderImage(options.getPlaceholderResId());
            }
        }
        view.setImageURI(toUri(options.getUrl()));
    }

    public static void display(ImageOptions options, SimpleDraweeView view) {
        load(options, view);
    }

    /**
     * 加载图片地址（网络地址或本地路径）
     */
    public static void load(String url, SimpleDraweeView view) {
        if (view == null) {
            return;
        }
        view.setImageURI(toUri(ImageUrlHelper.resolve(url)));
    }

    public static void display(String url, SimpleDraweeView view) {
        load(url, view);
    }

    public static void loadImage(String url, SimpleDraweeView view) {
        load(url, view);
    }

    public static void loadUrl(String url, SimpleDraweeView view) {
        load(url, view);
    }

    /**
     * 加载 drawable 资源
     */
    public static void loadResource(@DrawableRes int resId, SimpleDraweeView view) {
        if (view == null) {
            return;
        }
        view.setActualImageResource(resId);
    }

    public static void loadRes(@DrawableRes int resId, SimpleDraweeView view) {
        loadResource(resId, view);
    }

    /**
     * 清除该地址的缓存后重新加载（如图形验证码）
     */
    public static void reload(String url, SimpleDraweeView view) {
        // Eviction uses the same resolved Uri that load would request, so the cached copy dropped
        // is that image's.
        Uri uri = toUri(ImageUrlHelper.resolve(url));
        if (uri != null) {
            Fresco.getImagePipeline().evictFromCache(uri);
        }
        if (view != null) {
            view.setImageURI((Uri) null);
            view.setImageURI(uri);
        }
    }

    /**
     * 预取到磁盘缓存
     */
    public static void prefetch(String url) {
        Uri uri = toUri(url);
        if (uri != null) {
            // Fills only the disk cache; null is passed as the caller context.
            Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), null);
        }
    }

    public static void preload(List<String> urls) {
        if (urls == null) {
            return;
        }
        // Null or empty entries are skipped by toUri inside prefetch.
        for (String url : urls) {
            prefetch(url);
        }
    }

    public static void pause() {
        Fresco.getImagePipeline().pause();
    }

    public static void resume() {
        Fresco.getImagePipeline().resume();
    }

    /**
     * 磁盘缓存大小，如 "1.50M"
     */
    public static String getCacheSize() {
        long size = Fresco.getImagePipelineFactory().getMainFileCache().getSize()
                + Fresco.getImagePipelineFactory().getSmallImageFileCache().getSize();
        // A negative total is shown as 0, so the text never starts with a minus sign.
        return formatSize(Math.max(size, 0));
    }

    /**
     * 清除内存与磁盘缓存
     */
    public static void clearCache() {
        Fresco.getImagePipeline().clearCaches();
    }

    private static Uri toUri(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    private static String formatSize(long size) {
        // Bytes become megabytes, rounded half up to two places: 1572864 bytes is 1.5, shown as
        // "1.50M".
        return new BigDecimal(size / 1024.0 / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
    }
}
