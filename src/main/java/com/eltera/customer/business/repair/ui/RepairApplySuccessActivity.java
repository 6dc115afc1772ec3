/*
 * Confirms a submitted repair request and offers one action: opening the detail screen for the new
 * order, whose id arrives through the REPAIR_SUCCESS_ID extra.
 */
package com.eltera.customer.business.repair.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;

/**
 * 报修预约-申请成功
 */
@Route(path = "/customer/repair/success")
public class RepairApplySuccessActivity extends BaseActivity {

    /**
     * Filled by injection from the launch Intent; stays 0 when the extra is missing.
     */
    @Autowired(name = "REPAIR_SUCCESS_ID")
    int successId;

    @Override
    public void getIntentExtras(@NonNull Bundle data) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_repair_apply_success;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("");
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.apply_success_click)
    public void onViewClicked() {
        CustomerRouter.openRepairDetailOfType(this, successId);
        finish();
    }
}
