/*
 * Shows the signed-in customer's bank cards in a list, with loading, empty, error and
 * network-error states handled by a LoadingController placed over the RecyclerView. doBusiness
 * starts each load and hands the request to the presenter, which answers through
 * onBankCardsResponseSuccess or onBankCardsResponseFailure. A retry tap or a posted BankCardEvent
 * runs doBusiness again. Users who are not customers never trigger a request and see a cell
 * telling them so. The footer's update link first fetches the details of the first listed card,
 * then opens the card form route with that card attached.
 */
package com.eltera.customer.business.wallet.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.common.cell.NotTenantOrLandlordCell;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.event.BankCardEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
@Route(path = "/customer/wallet/card/list")
public class BankCardActivity extends BaseActivity<BankCardPresenter>
        implements BankCardContract.BankCardContractView {


    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    /**
     * Created in init and used by doBusiness and by the list response callbacks, so init must run
     * before any of them.
     */
    private LoadingController mLoadingController;
    /**
     * Kept so the response callback can swap its data and the footer can read the first card's id.
     */
    private BankCardAdapter mBankCardAdapter;

    /**
     * Builds a plain explicit intent with no extras, which matches the empty getIntentExtras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, BankCardActivity.class);
    }

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bank_card_manager;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.wallet_card_manger));
        setToolBarBackgroundColor(Color.WHITE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 20dp of blank spacing between cards rather than a drawn divider line.
        RecyclerViewDivider.with(this)
                .size(ScreenUtils.dpToPx(20))
                .asSpace()
                .build()
                .addTo(mRecyclerView);
        // Starts with an empty list; rows appear only after onBankCardsResponseSuccess replaces
        // the data.
        mRecyclerView.setAdapter(mBankCardAdapter = new BankCardAdapter(new ArrayList<>()));

        // Inflated with attachToRoot false so layout params come from the list, which then adds it
        // as a footer.
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_bank_card, mRecyclerView, false);
        TextView tvUpdate = (TextView) footView.findViewById(R.id.tv_update);
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the details of the first listed card; the result arrives in
                // onBankCardInfoResponseSuccess.
                getBankCardInfo();
                dealEventUM("bank_manage_modify");
            }
        });
        mRecyclerView.addFooterView(footView);

        //空数据时显示的view
        NotTenantOrLandlordCell notTenantOrLandlordCell = new NotTenantOrLandlordCell(this)
                .setIcon(R.drawable.ic_bank_card_empty)
                .setMessage(getString(R.string.not_tenant_or_landlord));
        // Customers see this view when they have no cards; its "new" row opens the card form route
        // with nothing attached.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_bank_card_empty, mRecyclerView, false);
        LinearLayout llNewBankCard = (LinearLayout) emptyView.findViewById(R.id.ll_new);
        llNewBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/customer/wallet/card/new").navigation();
            }
        });
        // Both retry listeners run doBusiness, so a retry repeats the customer check as well as
        // the load; the empty view is picked here once, by the same customer flag.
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
                .setEmptyView(UserPrefs.isCustomer() ? emptyView : notTenantOrLandlordCell)
                .build();
    }

    @Override
    protected void initPresenter() {
        // Connects the presenter to this view; the presenter checks getView() for null before each
        // callback.
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // The customer flag decides whether a request is made at all; other users go straight to
        // the empty state, which shows the cell chosen in init.
        if (UserPrefs.isCustomer()) {
            mLoadingController.showLoading();
            mPresenter.loadBankCards();
        } else {
            mLoadingController.showEmpty();
        }
    }

    @Override
    public void onBankCardsResponseSuccess(List<BankCardBean> bankCards) {
        // A null list is treated like an empty one, so the empty view shows instead of a list
        // holding only the footer.
        if (bankCards == null || bankCards.size() <= 0) {
            mLoadingController.showEmpty();
        } else {
            mLoadingController.showContent();
            // The whole data set is replaced, so every row is redrawn.
            mBankCardAdapter.setData(bankCards);
            mBankCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBankCardsResponseFailure(HttpError error) {
        // Network failures and other HTTP errors get different state views, each wired to its own
        // retry listener in init.
        if (error.isNetworkError()) {
            mLoadingController.showNetworkError();
        } else
            mLoadingController.showError();
    }

    /**
     * Runs on the main thread because it touches the loading views; any BankCardEvent reloads the
     * whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCardEvent event) {
        doBusiness();
    }

    /**
     * 获取银行卡的信息
     */
    private void getBankCardInfo() {
        // The dialog stays up until one of the two card-info callbacks hides it.
        LoadingDialog.showLoading(this);
        // Uses the card at position 0 of the adapter data, so at least one card must be loaded.
        mPresenter.loadBankCardInfo(mBankCardAdapter.getData().get(0).card_id);
    }

    @Override
    public void onBankCardInfoResponseSuccess(BankCardBean bankCard) {
        LoadingDialog.hideLoading();
        // Passes the fetched card as the "cardBean" object to the same route the empty view uses
        // for a new card.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/customer/wallet/card/new")
                .withObject("cardBean", bankCard)
                .navigation();
    }

    @Override
    public void onBankCardInfoResponseFailure(HttpError error) {
        LoadingDialog.hideLoading();
        // Shows the error's description text as a toast.
        ToastUtils.showToast(error.description);
    }
}
