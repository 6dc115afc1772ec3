// Stand-in for the Tencent X5 web SDK's ValueCallback (com.tencent.smtt.sdk), written from this
// app's callers: the same contract as android.webkit.ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
