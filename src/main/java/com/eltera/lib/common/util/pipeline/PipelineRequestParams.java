/*
 * ImageOptions subtype whose factory, setScaleType and setPlaceholder return
 * PipelineRequestParams, so chains through those methods keep this type.
 */
package com.eltera.lib.common.util.pipeline;

import android.support.annotation.DrawableRes;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * 描述: 图片加载参数，见 ImageOptions
 */
public class PipelineRequestParams extends ImageOptions {

    protected PipelineRequestParams(String url) {
        super(url);
    }

    public static PipelineRequestParams fromUrl(String url) {
        return new PipelineRequestParams(ImageUrlHelper.resolve(url));
    }

    /**
     * Covariant override: the parent stores the value, and this returns itself as the narrower
     * type.
     */
    @Override
    public PipelineRequestParams setScaleType(ScalingUtils.ScaleType scaleType) {
        super.setScaleType(scaleType);
        return this;
    }

    @Override
    public PipelineRequestParams setPlaceholder(@DrawableRes int resId) {
        super.setPlaceholder(resId);
        return this;
    }
}
