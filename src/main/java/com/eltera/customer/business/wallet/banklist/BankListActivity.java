/*
 * Lets the user pick a bank from a searchable list and hands the choice back through EventBus.
 * doBusiness shows a loading state and asks the presenter for the list. The presenter answers
 * through onBankListLoaded or onError. Typing in the search box calls filterBanks, and its matches
 * come back through onSearchResult. Retry from either error state runs doBusiness again.
 */
package com.eltera.customer.business.wallet.banklist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.event.BankEvent;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.ClearEditText;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行列表
 */
@Route(path = "/customer/wallet/bank/list")
public class BankListActivity extends BaseActivity<BankListPresenter> implements BankAdapter.OnItemClickListener, BankListContract.View2 {

    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    @BindView(R.id.et_search)
    ClearEditText mEtSearch;

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    private BankAdapter adapter;
    private LoadingController loadingView;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bank_card_bank_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.bank_list));
        setToolBarBackgroundColor(Color.WHITE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the list can be attached before any data arrives. onBankListLoaded and
        // onSearchResult replace its contents.
        adapter = new BankAdapter(new ArrayList<BankBean.BankItemBean>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Wraps the recycler view in loading, network-error and error states. Both retry actions
        // rerun doBusiness, which includes the presenter's check of stored data.
        loadingView = new LoadingController.Builder(this, mRecyclerView)
                .setNetworkRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        BankListActivity.this.doBusiness();
                    }
                })
                .setErrorRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        BankListActivity.this.doBusiness();
                    }
                })
                .build();

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on each text change, so every keystroke or deletion searches
                // again.
                mPresenter.filterBanks(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initPresenter() {
        // Attaching here lets the presenter call back into this screen. The presenter checks for a
        // null view before each callback.
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        loadingView.showLoading();
        mPresenter.loadBankList();
    }

    @Override
    public void onBankListLoaded(BankBean banks) {
        loadingView.showContent();
        // Only the common group is shown; the hot group is not displayed. The presenter searches
        // the same common list.
        adapter.setData(banks.common);
        adapter.notifyDataSetChanged();
        // The search bar is made visible only here, after a list has loaded.
        mLlSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(HttpError error) {
        // A network failure gets its own error view, and any other failure gets the general one.
        if (error.isNetworkError()) {
            loadingView.showNetworkError();
        } else {
            loadingView.showError();
        }
    }

    @Override
    public void onItemClick(BankBean.BankItemBean item) {
        // The chosen bank goes to any EventBus subscriber for BankEvent, and the screen closes at
        // once.
        EventBus.getDefault().post(new BankEvent(item));
        finish();
    }

    @Override
    public void onSearchResult(List<BankBean.BankItemBean> banks) {
        // Jumps to the top so the first match is in view after the list is replaced.
        mRecyclerView.scrollToPosition(0);
        adapter.setData(banks);
        adapter.notifyDataSetChanged();
    }
}
