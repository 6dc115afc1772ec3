/*
 * Lease-exchange form screen. It reads a contract from the launch bundle and hands it to the
 * ContractApplyCECell after setting work order type TYPE_E. It uses the same layout and cell as
 * the renewal screen and differs only in title and type. It creates no presenter and starts no
 * request of its own.
 */
package com.eltera.customer.business.contract.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.contract.bean.CEBWorkOrderReq;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.business.contract.cell.ContractApplyCECell;
import com.eltera.lib.common.base.BaseActivity;

/**
 * 做合同填写最底层的界面
 * 1. 申请续租
 * 2. 申请换租
 */

@Route(path = "/customer/contract/change")
public class ContractApplyExchangeActivity extends BaseActivity {
    //原值传递
    public static final String EXTRA_DATA = "com.eltera.customer.business.contract.ui.ContractApplyExchangeActivity";
    //原值接收
    private ContractListResp data;

    @BindView(R.id.contract_apply_c_e_control)
    ContractApplyCECell mApplyCEControl;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {
        // Null if no extra was put under EXTRA_DATA; passed to the cell unchanged.
        data = (ContractListResp) bundle.getSerializable(EXTRA_DATA);
    }
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_contract_apply_c_e;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("我要换租");
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);

        // The type is set before the contract is handed over.
        mApplyCEControl.setType(CEBWorkOrderReq.TYPE_E);
        mApplyCEControl.onRecyclerItemClick(data,0,null);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void initPresenter() {

    }
}
