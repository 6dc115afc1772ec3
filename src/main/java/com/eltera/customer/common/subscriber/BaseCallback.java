/*
 * Turns each result of an Rx call into overridable hooks, all empty by default, so subclasses
 * override only what they need. On error the order is fixed: session handling, then the no-network
 * or failure hook with its cache fallback, then onError, then onFailure. Both onError and
 * onFailure always run.
 */
package com.eltera.customer.common.subscriber;

import com.eltera.customer.business.common.session.SessionManager;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.network.HttpObserver;

import io.reactivex.annotations.NonNull;

/**
 * The app's observer of backend calls. onNext hands the value to onSuccess; an error reaches
 * onHttpError, which lets SessionManager handle the business code (an ended session logs out),
 * tells onNoNetwork or onRequestFailed (both then offer cached data through onLoadCache), and
 * then onError and onFailure.
 */
public class BaseCallback<T> extends HttpObserver<T> {

    @Override
    public void onNext(@NonNull T value) {
        onSuccess(value);
    }

    public void onSuccess(@NonNull T value) {
    }

    @Override
    protected void onHttpError(@NonNull HttpError error) {
        if (error.isNetworkError()) {
            onNoNetwork();
        } else {
            // Network errors never reach SessionManager; only a server answer that carries a
            // business code does.
            if (error.businessCode != null) {
                SessionManager.handleBusinessCode(error.businessCode);
            }
            onRequestFailed();
        }
        onError(error);
        onFailure(error);
    }

    protected void onNoNetwork() {
        onLoadCache();
    }

    /**
     * Overriding this hook or onNoNetwork without calling super drops the onLoadCache fallback.
     */
    protected void onRequestFailed() {
        onLoadCache();
    }

    protected void onLoadCache() {
    }

    protected void onError(@NonNull HttpError error) {
    }

    protected void onFailure(@NonNull HttpError error) {
    }
}
