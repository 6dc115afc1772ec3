/*
 * Subclass of the pipeline ImageOptions whose fromUrl returns this type, with the URL resolved the
 * same way.
 */
package com.eltera.lib.common.util.image;

/**
 * 描述: 图片加载参数，见 com.eltera.lib.common.util.pipeline.ImageOptions
 */
public class ImageOptions extends com.eltera.lib.common.util.pipeline.ImageOptions {

    protected ImageOptions(String url) {
        super(url);
    }

    public static ImageOptions fromUrl(String url) {
        return new ImageOptions(com.eltera.lib.common.util.pipeline.ImageUrlHelper.resolve(url));
    }
}
