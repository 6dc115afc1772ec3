// Stand-in for the 7moor customer-service SDK (com.moor.imkf), written from this app's callers:
// the answer to IMChatManager.init(...).
package com.moor.imkf;

public interface InitListener {
    void oninitSuccess();

    void onInitFailed();
}
