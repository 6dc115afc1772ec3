/*
 * Base RxJava observer for HTTP calls that turns any failure into an HttpError and hands it to
 * onHttpError. Completion and error both call onFinished first, so subclasses can put shared
 * cleanup in one place; onNext is left to subclasses. I/O-type exceptions become network errors,
 * HttpException messages are parsed as HttpError JSON, and anything else becomes a generic request
 * error.
 */
package com.eltera.lib.common.network;

import android.accounts.NetworkErrorException;

import com.eltera.lib.common.R;
import com.eltera.lib.common.util.AppContext;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

public abstract class HttpObserver<T> extends io.reactivex.observers.DisposableObserver<T> {
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
        onFinished();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onFinished();
        HttpError httpError = new HttpError();
        // Any I/O-type failure, including connection and host lookup errors, is reported as a
        // network error with the localized network text.
        if (e instanceof NetworkErrorException | e instanceof UnknownHostException |
                e instanceof ConnectException | e instanceof IOException) {
            httpError.type = HttpError.NETWORK_ERROR;
            httpError.description = AppContext.getContext().getString(R.string.network_error);
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            try {
                Gson gson = new Gson();
                // Gson returns null for a null or empty message, which falls back below; if
                // parsing throws, the plain message text is used as the description.
                httpError = gson.fromJson(exception.getLocalizedMessage(), HttpError.class);
            } catch (Exception ignored) {
                httpError.description = exception.getLocalizedMessage();
            }
            // A successful parse keeps whatever type, businessCode, description and message the
            // JSON supplied; fields absent from the JSON keep HttpError's defaults.
            if (httpError == null) {
                httpError = new HttpError();
                httpError.description = AppContext.getContext().getString(R.string.request_error);
            }

        } else {
            // Any other throwable, e.g. an IllegalStateException, keeps type REQUEST_ERROR and
            // business code "-1".
            httpError.description = AppContext.getContext().getString(R.string.request_error);
        }
        onHttpError(httpError);
    }

    /**
     * Empty hook that runs on completion, and on error before the error is mapped; override it for
     * shared cleanup.
     */
    protected void onFinished() {

    }

    /**
     * Empty hook that receives the mapped error, which is never null here.
     */
    protected void onHttpError(@NonNull HttpError error) {

    }

}
