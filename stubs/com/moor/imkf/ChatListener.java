// Stand-in for the 7moor customer-service SDK (com.moor.imkf): the answer to
// IMChatManager.sendMessage(...) of the in-process chat service.
package com.moor.imkf;

public interface ChatListener {
    void onSuccess();

    void onFailed();

    void onProgress(int progress);
}
