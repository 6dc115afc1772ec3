/*
 * Same as ImageOptions, with a fromUrl that returns this type after resolving the URL through
 * ImageUrlHelper.
 */
package com.eltera.lib.common.util.pipeline;

/**
 * 描述: 图片加载请求的构建，参数见 ImageOptions
 */
public class ImageRequestBuilder extends ImageOptions {

    protected ImageRequestBuilder(String url) {
        super(url);
    }

    public static ImageRequestBuilder fromUrl(String url) {
        return new ImageRequestBuilder(ImageUrlHelper.resolve(url));
    }
}
