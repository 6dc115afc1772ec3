// Stand-in for the qiniu upload SDK bundled in the 7moor SDK (com.moor.imkf.qiniu.storage), written
// from this app's callers: per-upload options of UploadManager.put(...).
package com.moor.imkf.qiniu.storage;

import java.util.Map;

public final class UploadOptions {

    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    /**
     * Only progressHandler and cancellationSignal are read by this stub's put(...); params,
     * mimeType and checkCrc are ignored.
     */
    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
