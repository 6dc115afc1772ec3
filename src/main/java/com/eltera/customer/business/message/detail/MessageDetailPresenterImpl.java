/*
 * Presenter that loads message rows for a type from one of two sources and sends mark-read
 * requests. When the type equals the system-message string resource, it reads stored push messages
 * through MessageDao and converts them to MessageItemBeans; otherwise it requests the detail from
 * the core API on an io thread and delivers it on the main thread. Results reach the view only
 * while getView returns one.
 */
package com.eltera.customer.business.message.detail;

import android.support.annotation.NonNull;

import com.eltera.customer.R;
import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.MessageBody;
import com.eltera.customer.business.message.MessageItemBean;
import com.eltera.customer.business.push.PushMessageBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.db.dao.MessageDao;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.AppContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailPresenterImpl extends MessageDetailContract.Presenter
{

    @Override
    void loadMessageDetail(@NonNull String messageType)
    {
        // system messages come from the local push store, all others from the server
        if (AppContext.getContext()
            .getString(R.string.message_system).equals(messageType)) {
            // The DAO is queried synchronously on the thread that called loadMessageDetail.
            List<PushMessageBean> pushMessages = MessageDao.create(AppContext.getContext()).listMessages();
            MessageDetailBean messageDetailBean = new MessageDetailBean();
            // The title comes from the same resource that chose this branch, so the page heading
            // matches the type.
            messageDetailBean.title = AppContext.getContext().getString(R.string.message_system);
            messageDetailBean.data = new ArrayList<>();
            for (PushMessageBean msgBean : pushMessages) {
                // Null entries are skipped; type is not copied, so these rows log no analytics
                // event when tapped in the activity.
                if (msgBean != null) {
                    MessageItemBean itemBean = new MessageItemBean();
                    itemBean.title = msgBean.title;
                    itemBean.content = msgBean.text;
                    itemBean.url = msgBean.url;
                    itemBean.created_at = msgBean.time;
                    messageDetailBean.data.add(itemBean);
                }
            }
            // Delivered only when getView returns a view; otherwise the converted list is
            // discarded.
            if (getView() != null) {

                getView().showMessageDetail(messageDetailBean);
            }

        } else {
            // subscribeOn runs the request on an io thread and observeOn brings callbacks back to
            // the main thread, where the view may be touched; the stream is composed with
            // bindToLifecycle before subscribing.
            ApiManager.getInstance().getCoreApi()
                .getMessageDetail(messageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<MessageDetailBean>()
                {
                    @Override
                    protected void onFailure(@io.reactivex.annotations.NonNull HttpError error)
                    {
                        // BaseCallback's own failure handling runs first; the view then picks the
                        // network or generic error state from the same HttpError.
                        super.onFailure(error);
                        if (getView() != null) {
                            getView().showError(error);
                        }
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MessageDetailBean messageDetailBean)
                    {

                        // Forwards to the helper, which passes the bean to the view only when one
                        // is attached.
                        showMessageDetail(messageDetailBean);
                    }

                    public void showMessageDetail(@io.reactivex.annotations.NonNull MessageDetailBean messageDetailBean)
                    {
                        if (getView() != null) {
                            getView().showMessageDetail(messageDetailBean);
                        }
                    }
                });
        }
    }

    @Override
    void markAsRead(@NonNull List<String> ids)
    {
        // No observeOn is applied, so the callbacks run on an io-scheduler thread; a failure
        // reaches only BaseCallback's default handling while the activity has already shown the
        // row as read.
        ApiManager.getInstance().getCoreApi()
            .markMessageRead(new MessageBody(ids))
            .subscribeOn(Schedulers.io())
            .subscribe(new BaseCallback<String>()
            {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull String s)
                {
                    onMarkedAsRead(s);
                }

                public void onMarkedAsRead(@io.reactivex.annotations.NonNull String s)
                {

                }
            });
    }
}
