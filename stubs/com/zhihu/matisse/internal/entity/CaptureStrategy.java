// Small working replacement for the Matisse image picker (com.zhihu.matisse), written from this
// app's callers: where a camera capture would be stored (public or not, FileProvider authority).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
