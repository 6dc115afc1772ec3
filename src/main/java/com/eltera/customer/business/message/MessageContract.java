/*
 * Pairs the message list presenter, whose only task is loadMessages, with the view callbacks it
 * reports to: success with the list, or failure with the HttpError.
 */
package com.eltera.customer.business.message;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

/**
 * 消息列表
 */

public class MessageContract {

    abstract static class Presenter extends BasePresenter<View> {
        abstract void loadMessages();
    }

    interface View extends PresenterBound<Presenter> {
        void onMessageResponseSuccess(List<MessageListBean> messageBeanList);

        void onMessageResponseFailure(HttpError httpError);
    }
}
