/*
 * Mutable builder for one image load: static factories fix the URL, resolving it through
 * ImageUrlHelper unless fromOriginalUrl is used, and chained setters record scale type and
 * placeholder, each returning this. Subclasses reuse the protected constructor and add factories
 * for their own type.
 */
package com.eltera.lib.common.util.pipeline;

import android.support.annotation.DrawableRes;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * 描述: 一次图片加载的参数：图片地址、缩放方式、占位图。交给 ImageLoader 加载到 SimpleDraweeView。
 */
public class ImageOptions {
    private String url;
    private ScalingUtils.ScaleType scaleType;
    /**
     * 0 means no placeholder set; a drawable resource id is never 0.
     */
    private int placeholderResId;

    protected ImageOptions(String url) {
        this.url = url;
    }

    /**
     * 图片地址（经 ImageUrlHelper.resolve 补全）
     */
    public static ImageOptions fromUrl(String url) {
        return new ImageOptions(ImageUrlHelper.resolve(url));
    }

    public static ImageOptions url(String url) {
        return fromUrl(url);
    }

    /**
     * 原始图片地址，不做补全
     */
    public static ImageOptions fromOriginalUrl(String url) {
        // Keeps the string as given, so a blank URL stays blank instead of becoming null as it
        // does in fromUrl.
        return new ImageOptions(url);
    }

    public ImageOptions scaleType(ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public ImageOptions setScaleType(ScalingUtils.ScaleType scaleType) {
        return scaleType(scaleType);
    }

    public ImageOptions placeholder(@DrawableRes int resId) {
        this.placeholderResId = resId;
        return this;
    }

    public ImageOptions setPlaceholder(@DrawableRes int resId) {
        return placeholder(resId);
    }

    public String getUrl() {
        return url;
    }

    /**
     * 未设置时为 null（保持控件原有的缩放方式）
     */
    public ScalingUtils.ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * 未设置时为 0（保持控件原有的占位图）
     */
    public int getPlaceholderResId() {
        return placeholderResId;
    }
}
