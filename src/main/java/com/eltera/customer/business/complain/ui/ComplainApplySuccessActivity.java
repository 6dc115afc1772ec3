/*
 * Shows the confirmation screen after a complaint is submitted. The complaint id comes from the
 * launching extras. Tapping the single button opens that complaint's detail and closes this
 * screen.
 */
package com.eltera.customer.business.complain.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.lib.common.base.BaseActivity;

public class ComplainApplySuccessActivity extends BaseActivity {

    /**
     * Bundle key for the complaint id, stored as an int. Because it is read with getInt, a missing
     * key gives 0.
     */
    public static final String EXTRA_DATA = "com.eltera.customer.business.complain.ui.ComplainApplySuccessActivity";

    private int complainId;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
        complainId = extras.getInt(EXTRA_DATA);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_complain_apply_success;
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
        // The detail is opened first, and finish() then drops this confirmation screen.
        NavigationHelper.openComplainDetailSuccess(this, complainId);
        finish();
    }
}
