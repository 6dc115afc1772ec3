/*
 * Image-load request with the ImageOptions setters, created from one URL or from the first entry
 * of a comma-separated image field.
 */
package com.eltera.lib.common.util.pipeline;

/**
 * 描述: 图片加载请求，参数见 ImageOptions
 */
public class ImageRequest extends ImageOptions {

    protected ImageRequest(String url) {
        super(url);
    }

    public static ImageRequest fromUrl(String url) {
        return new ImageRequest(ImageUrlHelper.resolve(url));
    }

    public static ImageRequest of(String url) {
        return fromUrl(url);
    }

    /**
     * 由图片字段（可能是逗号分隔的多张图片）创建请求，取第一张
     */
    public static ImageRequest fromImage(String images) {
        java.util.List<String> urls = ImageUrlUtils.parseImages(images);
        // An empty list gives a request with a null URL.
        return fromUrl(urls.isEmpty() ? null : urls.get(0));
    }
}
