/*
 * Runs the two feedback network calls on an IO thread, delivers results on the main thread, and
 * forwards each result to the attached view. Both calls are bound to the lifecycle and check
 * getView() before each callback, so a result arriving after the view is detached is dropped.
 * Errors are first handled by BaseCallback's default onHttpError, then passed to the view.
 */
package com.eltera.customer.business.setting.feedback;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.FeedbackBody;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 意见反馈 presenter
 */
public class FeedbackPresenterImpl extends FeedbackContract.FeedbackPresenter {

    /**
     * 请求标签
     */
    @Override
    void loadProposalTypes() {
        // Result lists go to showProposalTypes; failures go to onProposalLoadFailed.
        ApiManager.getInstance().getCoreApi()
                .getProposalTypes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<List<String>>() {

                    @Override
                    public void onNext(@NonNull List<String> result) {
                        // onNext forwards to onSuccess so both entry points behave the same.
                        onSuccess(result);
                    }

                    @Override
                    public void onSuccess(@NonNull List<String> proposalTypes) {
                        // getView() may be null once the view is detached; the result is then
                        // dropped.
                        if (getView() != null) {
                            getView().showProposalTypes(proposalTypes);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        // The base handling runs before the view is told, so its behaviour comes
                        // first.
                        super.onHttpError(error);
                        if (getView() != null) {
                            getView().onProposalLoadFailed(error);
                        }
                    }
                });
    }

    /**
     * 提交 各种反馈
     */
    @Override
    void submitFeedback(String proposalType, String content, List<String> imagePaths) {
        // FeedbackBody carries the tag, the note text and the uploaded image values the activity
        // collected.
        ApiManager.getInstance().getCoreApi()
                .postProposalDetail(new FeedbackBody(proposalType, content, imagePaths))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<String>() {

                    @Override
                    public void onNext(@NonNull String result) {
                        onSuccess(result);
                    }

                    @Override
                    public void onSuccess(@NonNull String value) {
                        // The server's string is not used; any success tells the view to close.
                        if (getView() != null) {
                            getView().onSubmitSucceeded();
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        // The base handling runs before the view is told, so its behaviour comes
                        // first.
                        super.onHttpError(error);
                        if (getView() != null) {
                            // FeedbackActivity shows the error and stays open.
                            getView().onSubmitFailed(error);
                        }
                    }
                });
    }
}
