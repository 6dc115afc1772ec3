/*
 * Screen for applying to end a lease. It reads a contract from the launch bundle and hands it to
 * the embedded ContractApplyBackCell. It asks the contract presenter for the list of reasons,
 * which come back through the StringListView callback and go into the cell. It finishes itself
 * when a ContractFinishEvent arrives. The confirmation screen posts that event both after a
 * successful submit and on cancel. init must run before doBusiness, because the presenter is
 * created there.
 */
package com.eltera.customer.business.contract.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.contract.presenter.ContractContracts;
import com.eltera.customer.business.contract.presenter.ContractPresenterImpl;
import com.eltera.customer.business.contract.bean.ContractFinishEvent;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.business.contract.cell.ContractApplyBackCell;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/customer/contract/terminate")
@EventBusRegistered
public class ContractApplyBackActivity extends BaseActivity{
    //原值传递
    public static final String EXTRA_DATA = "com.eltera.customer.business.contract.ui.ContractApplyBackActivity";
    //原值接收
    private ContractListResp mData;

    @BindView(R.id.contract_apply_back_control)
    ContractApplyBackCell applyBackControl;

    private ContractPresenterImpl mContractPresenter;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {
        // Null if the caller put no extra under EXTRA_DATA; the value is handed to the cell
        // unchanged.
        mData = (ContractListResp) bundle.getSerializable(EXTRA_DATA);
    }
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_contract_apply_back;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("我要退租");
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);

        mContractPresenter = new ContractPresenterImpl();
        // mView already exists here because field initializers run when the activity is
        // constructed, before init.
        mContractPresenter.attachView(mView);

        //填充数据
        applyBackControl.onRecyclerItemClick(mData,0,null);
    }

    /**
     * The presenter's only channel back into this screen; a reason list goes straight to the cell.
     */
    private ContractContracts.StringListView mView  = new ContractContracts.StringListView() {
        @Override
        public void showContractTypes(List<String> list) {
            applyBackControl.setReasonList(list);
        }

        @Override
        public void showError(String msg) {

        }
    };

    @Override
    public void doBusiness() {
        // The reasons come back through mView.showContractTypes, which passes them to the cell via
        // setReasonList.
        mContractPresenter.loadContractTypes();
    }

    @Override
    protected void initPresenter() {

    }


    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted the event, so finish()
     * runs in UI context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractFinishEvent event) {
        finish();
    }
}
