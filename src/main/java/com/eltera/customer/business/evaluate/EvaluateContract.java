/*
 * Declares the evaluate screen's presenter, which loads tags for a type and submits a rating, and
 * the view callbacks it reports to. The presenter class and its methods are package-private, so
 * only code in this package can extend or call them.
 */
package com.eltera.customer.business.evaluate;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class EvaluateContract {

    abstract static class EvaluatePresenter extends BasePresenter<EvaluateView> {

        abstract void loadTags(String targetType);

        abstract void submitEvaluate(String type, String taskId, int value, List<String> selectedTags, String note);
    }

    public interface EvaluateView extends PresenterBound<EvaluatePresenter> {
        void onTagsLoaded();

        void onTagsError(HttpError e);

        void onSubmitSuccess();

        void onSubmitError(HttpError e);
    }
}
