/*
 * Loads rating tag groups for a type into a local cache and answers title and tag lookups for a
 * star value from that cache. Submission builds a request body from the activity's values and
 * posts it. Both requests run on an IO thread, deliver on the main thread through bindToLifecycle,
 * and report only when a view is attached.
 */
package com.eltera.customer.business.evaluate;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.evaluate.bean.EvaluateSubmitRequestBody;
import com.eltera.customer.business.evaluate.bean.EvaluateTagsBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePresenterImpl extends EvaluateContract.EvaluatePresenter {

    /**
     * Starts empty, so lookups before the first load give an empty title and an empty tag list.
     */
    private List<EvaluateTagsBean> tags = new ArrayList<>();

    /**
     * Returns the title of the first group whose value matches, or an empty string; with groups
     * valued 1 to 5, a target of 4 picks the group valued 4.
     */
    public String getTitle(int targetValue) {
        String title = "";
        for (EvaluateTagsBean group : tags) {
            if (group.value == targetValue) {
                title = group.title;
                break;
            }
        }
        return title;
    }

    public List<String> getTags(int targetValue) {
        List<String> result = new ArrayList<>();
        for (EvaluateTagsBean group : tags) {
            if (group.value == targetValue) {
                // The group's own datas list is returned, not a copy, and it is null if that
                // group's datas is null.
                result = group.datas;
                break;
            }
        }
        return result;
    }

    @Override
    void loadTags(String targetType) {
        ApiManager.getInstance()
                .getExtendedApi()
                .getEvaluateTags(targetType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                               @Override
                               public void onNext(@NonNull Object o) {
                                   // The cast is unchecked, so a wrong element type only fails
                                   // later, when a group is read.
                                   onTagsReceived((List<EvaluateTagsBean>) o);
                               }

                               public void onTagsReceived(@NonNull List<EvaluateTagsBean> result) {
                                   // A null or empty result, or a detached view, leaves the cache
                                   // as it was and skips the callback.
                                   if (getView() != null && result != null && !result.isEmpty()) {
                                       // Clearing and refilling keeps the same list instance that
                                       // the lookups read.
                                       tags.clear();
                                       tags.addAll(result);
                                       getView().onTagsLoaded();
                                   }
                               }

                               @Override
                               protected void onHttpError(@NonNull HttpError e) {
                                   super.onHttpError(e);
                                   if (getView() != null) {
                                       getView().onTagsError(e);
                                   }
                               }
                           }

                );
    }

    @Override
    void submitEvaluate(String type, String taskId, int starMark, List<String> selectedTags, String note) {
        ApiManager.getInstance()
                .getExtendedApi()
                .submitEvaluateComment(new EvaluateSubmitRequestBody(type, taskId, starMark, selectedTags, note))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                               @Override
                               public void onNext(@NonNull Object o) {
                                   // Any emitted item counts as success; it must be a String or
                                   // the cast throws, and its content is never read.
                                   onSubmitResult((String) o);
                               }

                               public void onSubmitResult(@NonNull String result) {
                                   if (getView() != null) {
                                       getView().onSubmitSuccess();
                                   }
                               }

                               @Override
                               protected void onHttpError(@NonNull HttpError e) {
                                   super.onHttpError(e);
                                   if (getView() != null) {
                                       getView().onSubmitError(e);
                                   }

                               }
                           }

                );
    }


}
