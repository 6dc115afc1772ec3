/*
 * Runs the message list screen. doBusiness shows a loading state and asks MessagePresenter to
 * load, and the presenter answers through onMessageResponseSuccess or onMessageResponseFailure. A
 * non-empty list gets a new MessageAdapter, and ApiRequester.syncMessageState is called when every
 * entry is read. An empty list shows the empty view, and failures show a network or generic error
 * whose retry calls doBusiness again. Clicking a row opens the detail route for its type, and a
 * MessageEvent named updateMessageList reloads the list.
 */
package com.eltera.customer.business.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.event.MessageEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */
@EventBusRegistered
@Route(path = "/customer/message")
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View, MessageAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    /**
     * Switches mRecyclerView between the loading, content, empty and error states. It is built in
     * init and used by every state change below.
     */
    private LoadingController mLoadingController;
    private MessageAdapter mMessageAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MessageActivity.class);
    }

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.me_tenant_message));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Network and generic errors share one retry: rerun doBusiness, which shows loading again
        // and fetches the full list.
        mLoadingController = new LoadingController.Builder(this, mRecyclerView)
                .setNetworkRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        doBusiness();
                    }
                })
                .setErrorRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        doBusiness();
                    }
                })
                .setEmptyMessage(String.format(getString(R.string.message_empty_format), getString(R.string.message_title)))
                .build();
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        mLoadingController.showLoading();
        mPresenter.loadMessages();
    }

    @Override
    public void onMessageResponseSuccess(List<MessageListBean> messageBeanList) {
        mLoadingController.showContent();
        // showContent runs first; a null or empty list then switches to the empty view, using the
        // message formatted in init.
        if (messageBeanList == null || messageBeanList.size() <= 0) {
            mLoadingController.showEmpty();
        } else {
            // Each successful load creates a new adapter, so a reload replaces the whole list
            // instead of appending to it.
            mRecyclerView.setAdapter(mMessageAdapter = new MessageAdapter(messageBeanList));
            mMessageAdapter.setOnItemClickListener(this);
            // is_read is a Boolean, so Boolean.TRUE.equals counts null as unread. The loop stops
            // at the first unread entry, so three entries read as true, true and null skip the
            // sync.
            boolean allRead = true;
            for (MessageListBean bean : messageBeanList) {
                if (!Boolean.TRUE.equals(bean.is_read)) {
                    allRead = false;
                    break;
                }
            }
            if (allRead) {
                ApiRequester.syncMessageState();
            }
        }
    }

    @Override
    public void onMessageResponseFailure(HttpError httpError) {
        if (httpError.isNetworkError()) {
            mLoadingController.showNetworkError();
        } else {
            mLoadingController.showError();
        }
    }

    @Override
    public void onMessageItemClick(MessageListBean bean) {
        // The row's type goes to the detail route as message_type and is also recorded under the
        // same key through dealEventUM.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/customer/message/detail").withString("message_type", bean.type).navigation();
        Map<String, String> map = new HashMap<>();
        map.put("message_type", bean.type);
        dealEventUM("message_list", map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only events named updateMessageList trigger a reload. They are delivered on the main
        // thread, where the loading controller changes views.
        if (event != null && "updateMessageList".equals(event.event)) {
            doBusiness();
        }
    }
}
