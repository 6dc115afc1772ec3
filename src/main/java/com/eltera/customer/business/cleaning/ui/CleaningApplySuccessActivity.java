/*
 * Shows the appointment-success screen with a blank title. Its single button opens the detail for
 * successId and closes this screen.
 */
package com.eltera.customer.business.cleaning.ui;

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
 * 保洁预约成功页面
 */
@Route(path = "/customer/cleaning/success")
public class CleaningApplySuccessActivity extends BaseActivity {
    /**
     * Filled from the "CLEANING_SUCCESS_ID" extra by the matching ARouter injector, and left at 0
     * when that extra is not supplied.
     */
    @Autowired(name = "CLEANING_SUCCESS_ID")
    int successId;


    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_cleaning_apply_success;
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
        // Finishing after opening the detail means Back from the detail page skips this screen.
        CustomerRouter.openCleaningDetailOfType(this, successId);
        finish();
    }
}
