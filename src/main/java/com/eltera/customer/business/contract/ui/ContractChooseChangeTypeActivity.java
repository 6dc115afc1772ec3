/*
 * Lets the user pick how to change a contract: renew, exchange or quit. Each choice opens the
 * matching apply page through NavigationHelper with the contract received in the extras, and a
 * fourth view opens an explanation web page. Every click path does nothing when no contract was
 * passed. The page closes itself when a ContractFinishEvent reaches its main-thread subscriber.
 */
package com.eltera.customer.business.contract.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.contract.bean.ContractFinishEvent;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 合同选择变更类型页
 *
 * @describe 合同选择变更类型页
 */
@EventBusRegistered
@Route(path = "/customer/contract/choose_change_type")
public class ContractChooseChangeTypeActivity extends BaseActivity {

    /**
     * Extra key for the serialized ContractListResp describing the contract being changed.
     */
    public static final String EXTRA_DATA = "com.eltera.customer.business.contract.ui.ContractChooseChangeTypeActivity";

    @BindView(R.id.contract_choose_type_continue)
    RelativeLayout contractChooseTypeContinue;
    @BindView(R.id.contract_choose_type_exchange)
    RelativeLayout contractChooseTypeExchange;
    @BindView(R.id.contract_choose_type_back)
    RelativeLayout contractChooseTypeBack;

    private ContractListResp mData;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
        // Stays null when the extra is absent, and each click handler checks for that before
        // navigating.
        mData = (ContractListResp) extras.getSerializable(EXTRA_DATA);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_contract_choose_change_type;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("选择变更类型");
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);
    }

    @Override
    public void doBusiness() {
    }


    @Override
    protected void initPresenter() {
    }

    /**
     * The url view has no bound field and is reached only through this click handler.
     */
    @OnClick({R.id.contract_choose_type_continue, R.id.contract_choose_type_exchange, R.id.contract_choose_type_back,
            R.id.contract_choose_type_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contract_choose_type_continue:
                clickContinue();
                break;
            case R.id.contract_choose_type_exchange:
                clickExchange();
                break;
            case R.id.contract_choose_type_back:
                clickBack();
                break;
            case R.id.contract_choose_type_url:
                clickDetail();
                break;
            default:
                break;
        }
    }

    private void clickDetail() {
        // Even the explanation page, which does not use mData, is skipped when no contract was
        // passed.
        if (null == mData) {
            return;
        }
        CustomerRouter.openWebWithTitle(this, "https://www.rental.example/contract-explain", "租约变更说明");
    }

    private void clickContinue() {
        if (null == mData) {
            return;
        }
        // Passes the whole contract object on, so the apply page gets the same data this page
        // received.
        NavigationHelper.openContractApplyContinue(this, mData);
    }

    private void clickExchange() {
        if (null == mData) {
            return;
        }
        NavigationHelper.openContractApplyExchange(this, mData);
    }

    private void clickBack() {
        if (null == mData) {
            return;
        }
        NavigationHelper.openContractApplyBack(this, mData);
    }

    /**
     * Delivered on the main thread whatever thread posted the event, so finish is called from the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractFinishEvent event) {
        finish();
    }
}
