// Stand-in for the qiniu upload SDK bundled in the 7moor SDK (com.moor.imkf.qiniu.storage), written
// from this app's callers: upload progress (0.0 to 1.0).
package com.moor.imkf.qiniu.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
