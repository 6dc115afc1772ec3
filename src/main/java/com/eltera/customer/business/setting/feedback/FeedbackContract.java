/*
 * Pairs the feedback screen with its presenter: the presenter loads tags and submits feedback, and
 * reports back through the four view callbacks.
 */
package com.eltera.customer.business.setting.feedback;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

/**
 * 意见反馈 view 与 presenter 约定
 */
public class FeedbackContract {

    /**
     * Each callback has a success or failure partner, so a screen can close its loading state on
     * either result.
     */
    public interface FeedbackView extends PresenterBound<FeedbackPresenter> {

        void showProposalTypes(List<String> proposalTypes);

        void onProposalLoadFailed(HttpError error);

        void onSubmitSucceeded();

        void onSubmitFailed(HttpError error);

    }

    /**
     * The abstract methods are package-private, so only classes in this package can call or
     * implement them.
     */
    abstract static class FeedbackPresenter extends BasePresenter<FeedbackView> {

        abstract void loadProposalTypes();

        abstract void submitFeedback(String proposalType, String proposal, List<String> pictures);

    }

}
