/*
 * Fetches the full message list on an IO thread and delivers it on the main thread, bound to the
 * presenter's lifecycle. Before the view gets the list, the system entry's content is replaced
 * with the newest push message stored on the device. Errors go to the base callback first, then to
 * the view.
 */
package com.eltera.customer.business.message;

import com.eltera.customer.R;
import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.push.PushMessageBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.db.dao.MessageDao;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.StringUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 消息列表
 */

public class MessagePresenter extends MessageContract.Presenter {
    @Override
    void loadMessages() {
        ApiManager.getInstance().getCoreApi().getTotalMessageList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseCallback<List<MessageListBean>>() {
                    @Override
                    public void onNext(@NonNull List<MessageListBean> messageBeanList) {
                        handleMessages(messageBeanList);
                    }

                    public void handleMessages(@NonNull List<MessageListBean> messageBeanList) {

                        // With no attached view, the method returns before the list is changed or
                        // delivered.
                        if (getView() == null) {
                            return;
                        }
                        fillSystemMessage(messageBeanList);
                        getView().onMessageResponseSuccess(messageBeanList);
                    }

                    @Override
                    protected void onError(@NonNull HttpError httpError) {
                        // After the base callback handles the error, the view picks a network or
                        // generic error state.
                        super.onError(httpError);
                        if (getView() != null) {
                            getView().onMessageResponseFailure(httpError);
                        }
                    }
                });
    }

    // 系统消息的内容取自本地保存的最新推送
    private void fillSystemMessage(@NonNull List<MessageListBean> messageBeanList) {
        for (MessageListBean messageBean : messageBeanList) {
            // The system entry is found by comparing type with the localized message_system
            // string, so the server's type must match the app's text exactly.
            if (AppContext.getContext().getString(R.string.message_system).equals(messageBean.type)) {
                if (messageBean.message == null) {
                    messageBean.message = new MessageItemBean();
                }
                PushMessageBean message = MessageDao.create(AppContext.getContext()).getLatestMessage();
                // If the stored push has non-blank text, both content and time come from it.
                // Otherwise content becomes the message_empty string and created_at keeps the
                // server's value.
                if (!StringUtils.isBlank(message.text)) {
                    messageBean.message.content = message.text;
                    messageBean.message.created_at = message.time;
                } else {
                    messageBean.message.content = AppContext.getContext().getString(R.string.message_empty);
                }
                // Only the first system entry is filled, so the database is read at most once.
                break;
            }
        }
    }

}
