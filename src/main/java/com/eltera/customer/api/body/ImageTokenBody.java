/*
 * Request body that names the bucket an image upload token is asked for; the value is sent as
 * given.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;

/**
 * 获取图片上传token body.
 */

public class ImageTokenBody implements Serializable {

    private static final long serialVersionUID = 2950470157523478641L;
    /**
     * 存储空间类型："public" 或 "private".
     */
    public String bucket;

    public ImageTokenBody(String bucket) {
        this.bucket = bucket;
    }
}
