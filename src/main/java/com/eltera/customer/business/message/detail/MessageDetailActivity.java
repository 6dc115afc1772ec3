/*
 * Screen that lists the messages of one type. init sets up the list and a loading-state
 * controller, doBusiness shows loading and asks the presenter for the messages of messageType, and
 * the presenter answers through showMessageDetail or showError. Tapping an unread row marks it
 * read both on the server via the presenter and locally, and sets messageUpdated; finish then
 * posts an event so the message list can reload. The retry actions on the network and error states
 * both rerun doBusiness.
 */
package com.eltera.customer.business.message.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.message.MessageItemBean;
import com.eltera.customer.event.MessageEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/customer/message/detail")
public class MessageDetailActivity
    extends BaseActivity<MessageDetailPresenterImpl>
    implements MessageDetailAdapter.OnItemClickListener, MessageDetailContract.View
{
    /**
     * Filled from the "message_type" intent extra; it picks the source and content the presenter
     * loads, and may be null if the extra was missing.
     */
    @Autowired(name = "message_type")
    String messageType;

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    private MessageDetailAdapter adapter;
    private LoadingController statusLayout;
    /**
     * Becomes true once any row is marked read on this screen; finish reads it to decide whether
     * to post the list-reload event.
     */
    private boolean messageUpdated = false;

    @Override
    public void getIntentExtras(@NonNull Bundle data)
    {

    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_message_detail;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState)
    {
        setToolBarBackgroundColor(Color.WHITE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // statusLayout wraps the recycler view and switches between loading, content, empty and
        // error states; both retry listeners rerun doBusiness, so init must run before doBusiness
        // uses statusLayout.
        statusLayout = new LoadingController.Builder(this, mRecyclerView)
            .setNetworkRetryListener(new LoadingStateView.RetryListener()
            {
                @Override
                public void onRetry()
                {
                    doBusiness();
                }
            })
            .setErrorRetryListener(new LoadingStateView.RetryListener()
            {
                @Override
                public void onRetry()
                {
                    doBusiness();
                }
            })
            .setEmptyMessage(getString(R.string.message_empty))
            .build();
    }

    @Override
    protected void initPresenter()
    {
        mPresenter.attachView(this);
    }

    /**
     * Runs for the first load and for every retry; it shows loading, then the presenter calls back
     * into showMessageDetail or showError.
     */
    @Override
    public void doBusiness()
    {
        statusLayout.showLoading();
        mPresenter.loadMessageDetail(messageType);
    }

    @Override
    public void showMessageDetail(MessageDetailBean detail)
    {
        // Content is shown first and replaced by the empty state when data is null or empty; the
        // title is set in both cases.
        statusLayout.showContent();
        setPageTitle(detail.title);
        if (detail.data != null && detail.data.size() > 0) {
            // A new adapter is built on each successful load, so the field refers to the list
            // currently shown; onItemClick uses it, and rows can only be tapped after this branch
            // has run.
            mRecyclerView.setAdapter(
                adapter = new MessageDetailAdapter(detail.data));
            adapter.setOnItemClickListener(this);
        } else {
            statusLayout.showEmpty();
        }
    }

    @Override
    public void showError(HttpError error)
    {
        // Network failures get the network-error state; every other HttpError gets the generic
        // error state, each with its own retry.
        if (error.isNetworkError()) {
            statusLayout.showNetworkError();
        } else {
            statusLayout.showError();
        }
    }

    /**
     * Example: tapping an unread row sends a one-element id list to markAsRead, sets is_read so
     * the adapter redraws its title in the read colour, logs an event for its type, then opens its
     * url.
     */
    @Override
    public void onItemClick(MessageItemBean messageItemBean)
    {
        if (!messageItemBean.is_read) {
            List<String> ids = new ArrayList<>();
            ids.add(messageItemBean.id);
            mPresenter.markAsRead(ids);
            // The flag is set locally without waiting for the server call; notifyDataSetChanged
            // redraws all rows so this title changes colour at once.
            messageItemBean.is_read = true;
            adapter.notifyDataSetChanged();
            messageUpdated = true;

        }

        String type = messageItemBean.type;
        // Only the three listed type strings log an analytics event; an empty or other type logs
        // nothing, but the url is still opened.
        if (!TextUtils.isEmpty(type)){
            if (type.equals("账单提醒")){
                dealEventUM("bill_msg_selected_Item");
            }else if (type.equals("通知提醒")){
                dealEventUM("notify_msg_selected_Item");
            }else if (type.equals("系统消息")){
                dealEventUM("system_msg_selected_item");
            }
        }
        // Opened on every tap, whether or not the row was already read.
        CustomerRouter.openUrl(this, messageItemBean.url, messageItemBean.title);
    }

    @Override
    public void finish()
    {
        super.finish();
        // The event is posted only when at least one row was marked read here, so the list reloads
        // only when read states may have changed.
        if (messageUpdated) {
            // tell the message list to reload
            EventBus.getDefault().post(new MessageEvent("updateMessageList"));
        }
    }
}
