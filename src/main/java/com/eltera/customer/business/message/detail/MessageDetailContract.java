/*
 * Pairs the view and presenter of the message-detail screen: the presenter loads messages of a
 * type and marks ids read, and the view receives either the loaded detail or an HttpError.
 */
package com.eltera.customer.business.message.detail;

import android.support.annotation.NonNull;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class MessageDetailContract
{
    interface View extends PresenterBound<Presenter>
    {
        void showMessageDetail(MessageDetailBean messageDetailBean);
        void showError(HttpError error);
    }

    abstract static class Presenter extends BasePresenter<View>
    {
        abstract void loadMessageDetail(@NonNull String messageType);

        /**
         * The View has no method for the result of this call, so marking read gives the screen no
         * feedback.
         */
        abstract void markAsRead(@NonNull List<String> ids);
    }
}
