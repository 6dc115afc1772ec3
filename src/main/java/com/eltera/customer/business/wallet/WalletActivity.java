/*
 * Shows the wallet screen, with a balance header above a list of wallet entries, and routes taps
 * on those entries to other screens. init styles the toolbar and gives the list its layout
 * manager. doBusiness builds the entries and the header. onItemClick, reached through the
 * adapter's listener, opens the card list or a web page and then logs an analytics event. The
 * isTenant flag comes from the intent and decides whether the reimbursement entry appears.
 */
package com.eltera.customer.business.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.R;
import com.eltera.customer.business.web.WebMenuItem;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.StatusBarUtils;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/customer/wallet")
public class WalletActivity extends BaseActivity implements WalletAdapter.OnItemClickListener {

    /**
     * Filled from the "is_tenant" extra. It is false when the extra is absent, which hides the
     * reimbursement entry.
     */
    @Autowired(name = "is_tenant")
    boolean isTenant;

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    @BindString(R.string.wallet_card_manger)
    String cardManager;

    @BindString(R.string.wallet_card_manger_desc)
    String cardManagerDesc;

    @BindString(R.string.wallet_reimbursement)
    String cardReimbursement;

    @BindString(R.string.wallet_reimbursement_desc)
    String cardReimbursementDesc;

    private WalletAdapter adapter;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), 0);
        setToolbarBgColor(R.color.colorPrimary);
        mToolbar.setNavigationIcon(R.drawable.ic_back_ffffff_16x16);
        setPageTitle(getString(R.string.me_tenant_wallet));
        setToolbarTitleTextColor(Color.WHITE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {
        // The keys given here are what onItemClick switches on, so a new entry needs a matching
        // case there. For a tenant the list is [cardManager, reimbursement]; otherwise it holds
        // only cardManager.
        List<WalletItem> data = new ArrayList<>();
        data.add(new WalletItem("cardManager", cardManager, cardManagerDesc));
        if (isTenant) {
            data.add(new WalletItem("reimbursement", cardReimbursement, cardReimbursementDesc));
        }
        adapter = new WalletAdapter(data);
        mRecyclerView.setAdapter(adapter);
        // The adapter reads its listener only when a row is tapped, so setting it after setAdapter
        // still takes effect.
        adapter.setOnItemClickListener(this);

        View headerView = LayoutInflater.from(this).inflate(R.layout.header_wallet, mRecyclerView, false);
        TextView tvBalance = (TextView) headerView.findViewById(R.id.tv_balance);
        // The balance is read from UserPrefs once per doBusiness call, when the header is built,
        // and is not refreshed afterwards.
        tvBalance.setText(String.format(getString(R.string.wallet_balance_format), UserPrefs.getBalance()));
        mRecyclerView.addHeaderView(headerView);
    }

    @Override
    public void onItemClick(WalletItem item) {
        // Each key opens its own destination: the card list route, or a web page with an extra
        // menu item that links to an explanation page.
        switch (item.key) {
            case "cardManager":
                ARouter.getInstance()
                        .build("/customer/wallet/card/list")
                        .navigation();
                break;
            case "reimbursement":
                WebMenuItem itemMenu = new WebMenuItem.WebMenuItemBuilder()
                        .setTitle(getString(R.string.wallet_reimbursement_introduction))
                        .setUrl("https://www.rental.example/api-page/declare-bill-explain")
                        .build();
                CustomerRouter.openWebWithMenu(this, "https://www.rental.example/api-page/declare-bill", getString(R.string.wallet_reimbursement), itemMenu);
                break;
        }

        // 上报点击统计
        String umengEvent = "";
        switch (item.key) {
            case "cardManager":
                umengEvent = "wallet_card_manager";
                break;
            case "reimbursement":
                umengEvent = "wallet_reimbursement";
                break;
        }

        AnalyticsHelper.getInstance().onEvent(UMSLEnvelopeBuild.mContext, umengEvent);

    }
}
