// Stand-in for the qiniu upload SDK bundled in the 7moor SDK (com.moor.imkf.qiniu.storage), written
// from this app's callers: called once per put(...) with the stored key and {"key","hash"}.
package com.moor.imkf.qiniu.storage;

import com.moor.imkf.qiniu.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
