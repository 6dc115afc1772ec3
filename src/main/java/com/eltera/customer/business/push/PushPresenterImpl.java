/*
 * Implements requestPage by choosing one of two core API calls from the type argument. The call
 * runs on the io scheduler, its result is delivered on the Android main thread, and the stream is
 * bound to the presenter lifecycle. A single callback serves both calls and forwards a String
 * result or an HttpError to the view when one is attached.
 */
package com.eltera.customer.business.push;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.push.PushContract.PushPresenter;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class PushPresenterImpl extends PushPresenter {
    @Override
    public void requestPage(String url, int type) {

        // The callback is built before the branch so both endpoints share it. Because onNext casts
        // data to String, each endpoint must emit a String.
        BaseCallback pushCallback = new BaseCallback() {
            @Override
            public void onNext(@NonNull Object data) {
                showResult((String) data);
            }

            public void showResult(@NonNull String data) {
                // The view is checked when the result arrives because it may have detached while
                // the request was running.
                if (getView() != null) getView().showResult(data);
            }


            @Override
            protected void onHttpError(@NonNull HttpError error) {
                // The super call runs BaseCallback's own error handling before the view is told.
                super.onHttpError(error);
                if (getView() != null) getView().showError(error);
            }
        };

        // For example, requestPage(url, 2) calls openPush(url), while requestPage(url, 3) does
        // nothing.
        if (type == 1) {
            ApiManager.getInstance().getCoreApi()
                    .receivePush(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(pushCallback);
        } else if (type == 2) {
            ApiManager.getInstance().getCoreApi()
                    .openPush(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(pushCallback);
        }

    }
}
