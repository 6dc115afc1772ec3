/*
 * Hosts a single web page screen reached through the router path "/customer/web". It reads
 * WebParams, optionally goes full screen, and places a WebFragment in the container. Activity
 * results and back presses are forwarded to that fragment, which decides whether web history
 * absorbs the back press.
 */
package com.eltera.customer.business.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.ActivityResultListener;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.widget.FragmentUtils;

@Route(path = "/customer/web")
public class WebActivity extends BaseActivity {
    @Autowired
    WebParams webParams;

    /**
     * The hosted fragment, seen through ActivityResultListener so results and back handling reach
     * it without a cast.
     */
    private ActivityResultListener fragment;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Window features must be requested before content is added, so this check runs ahead of
        // super.setContentView. It relies on webParams already being set; a null value keeps the
        // normal window.
        if (webParams != null && webParams.fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.setContentView(layoutResID);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // false marks the fragment as not hosted by MainActivity, so it installs its toolbar as
        // this activity's action bar.
        WebFragment webFragment = WebFragment.newInstance(false, webParams);
        fragment = webFragment;
        FragmentUtils.addFragment(getSupportFragmentManager(), webFragment, R.id.container);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (fragment != null) {
            fragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            if (!fragment.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }
}
