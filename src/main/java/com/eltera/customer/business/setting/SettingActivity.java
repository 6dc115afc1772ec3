/*
 * Settings screen that shows the image cache size, clears it, opens the about and feedback screens
 * by router path, and logs the user out. Every row click goes through onViewClicked, which first
 * records an analytics event via dealRecords and then switches on the view id. Logout runs confirm
 * dialog, then requestLogout, then SessionManager.onLogout and finish. The logout button is shown
 * only while UserPrefs.needLogin() is false, checked once in doBusiness and again on each
 * LoginEvent.
 */
package com.eltera.customer.business.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.R;
import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.common.session.SessionManager;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.event.LoginEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.widget.dialog.DialogUtils;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
@Route(path = "/customer/setting")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_cacheSize)
    TextView mTvCacheSize;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;
    @BindView(R.id.rl_about)
    RelativeLayout mRlAbout;
    @BindView(R.id.rl_feedback)
    RelativeLayout mRlFeedback;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;


    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void init(@Nullable Bundle bundle) {
        //标题
        setPageTitle(getString(R.string.setting_title));
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void doBusiness() {
        //设置缓存
        mTvCacheSize.setText(ImageLoader.getCacheSize());
        //判断是否登录
        if (UserPrefs.needLogin()) {
            //隐藏退出登录
            mTvLogout.setVisibility(View.GONE);
        } else {
            //展示退出登录
            mTvLogout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_clear_cache, R.id.rl_about, R.id.rl_feedback, R.id.tv_logout})
    public void onViewClicked(View view) {
        //录制各个点击事件
        dealRecords(view.getId());
        // The record is written before the action, so an event is logged even if navigation fails.
        switch (view.getId()) {
            //清除缓存
            case R.id.rl_clear_cache:
                // The label is set to the "empty" string straight away instead of re-reading the
                // size after clearCache.
                mTvCacheSize.setText(getString(R.string.setting_cache_empty));
                ImageLoader.clearCache();
                break;
            //关于蛋壳
            case R.id.rl_about:
                // This path matches the @Route on AboutActivity.
                ARouter.getInstance().build("/customer/about").navigation();
                break;
            //意见反馈
            case R.id.rl_feedback:
                // This path matches the @Route on FeedbackActivity.
                ARouter.getInstance().build("/customer/feedback").navigation();
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    /**
     * 事件记录
     */
    private void dealRecords(int viewId) {
        // Only the three row ids map to an event name; tv_logout leaves records null, so no event
        // is sent for it.
        String records = null;
        switch (viewId) {
            case R.id.rl_clear_cache:
                records = "setting_clear_cache";
                break;
            case R.id.rl_about:
                records = "setting_about_danke";
                break;
            case R.id.rl_feedback:
                records = "setting_feedback";
                break;
        }
        if (records != null) dealEventUM(records);
    }

    /**
     * 退出登录 提醒
     */
    private void logout() {
        // Logout needs confirmation; the negative button does nothing, so cancelling just closes
        // the dialog.
        DialogUtils.createDialog(new AlertDialog
                .Builder(this)
                .setMessage(getString(R.string.setting_logout_remind))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button is made unclickable before the request so a second tap cannot
                        // start another logout while the first is in flight.
                        mTvLogout.setClickable(false);
                        requestLogout();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })).show();
    }

    /**
     * 请求退出登录
     */
    private void requestLogout() {
        ApiManager.getInstance().getCoreApi()
                .logout()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<String>() {

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String result) {
                        // onNext forwards to onSuccess, which does nothing with the server's
                        // string; all work happens in onFinished.
                        onSuccess(result);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull String value) {
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        SessionManager.onLogout();
                        finish();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        if (UserPrefs.needLogin()) {
            //隐藏退出登录
            mTvLogout.setVisibility(View.GONE);
        } else {
            //展示退出登录
            mTvLogout.setVisibility(View.VISIBLE);
        }
    }
}
