// Stand-in for the qiniu upload SDK bundled in the 7moor SDK (com.moor.imkf.qiniu.storage), written
// from this app's callers: lets the caller cancel a put(...) before it stores the file.
package com.moor.imkf.qiniu.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
