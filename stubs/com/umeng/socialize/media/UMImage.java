// Stand-in for Umeng share's UMImage (com.umeng.socialize.media), written from this app's callers:
// an image to share (url, resource, bitmap or file), kept as given.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    private final String url;
    private final int resId;
    private final Bitmap bitmap;
    private final File file;

    public UMImage(Context context, String url) {
        this(url, 0, null, null);
    }

    public UMImage(Context context, int resId) {
        this(null, resId, null, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(null, 0, bitmap, null);
    }

    public UMImage(Context context, File file) {
        this(null, 0, null, file);
    }

    private UMImage(String url, int resId, Bitmap bitmap, File file) {
        this.url = url;
        this.resId = resId;
        this.bitmap = bitmap;
        this.file = file;
    }

    public String toUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getFile() {
        return file;
    }
}
