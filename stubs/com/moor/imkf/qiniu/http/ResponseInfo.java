// Stand-in for the qiniu upload SDK bundled in the 7moor SDK (com.moor.imkf.qiniu.http), written
// from this app's callers: the outcome of one UploadManager.put(...).
package com.moor.imkf.qiniu.http;

public final class ResponseInfo {

    public static final int InvalidFile = -3;
    public static final int InvalidArgument = -4;
    public static final int Cancelled = -2;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo statusCode:" + statusCode + ", error:" + error + "}";
    }
}
