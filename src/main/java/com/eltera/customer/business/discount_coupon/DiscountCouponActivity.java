/*
 * Hosts the coupon list screen, reached through the router path /customer/coupon/list with an
 * optional int "type" that becomes couponType. init titles the toolbar, adds a
 * DiscountCouponListFragment built from couponType into fl_container and starts watching the root
 * view's layout. doBusiness and onDestroy register and unregister the activity on EventBus.
 * LabelHolder events supply the instruction link opened from the options menu, and large changes
 * in root height are broadcast as FlagHolder events.
 */
package com.eltera.customer.business.discount_coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.discount_coupon.bean.FlagHolder;
import com.eltera.customer.business.discount_coupon.bean.LabelHolder;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/customer/coupon/list")
public class DiscountCouponActivity extends BaseActivity implements View.OnLayoutChangeListener {
    @BindView(R.id.coupon_activity_rootview)
    View activityRootView; // 根布局

    @Autowired(name = "type")
    int couponType; // 优惠券类型

    private String instructionUrl; // 使用说明链接
    private int screenHeight = 0; // 屏幕高度
    /**
     * Set in init to a third of the screen height; a change in the root view's bottom edge must
     * exceed it to count.
     */
    private int layoutChangeThreshold = 0;// 布局高度变化的阈值

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("优惠券");
        setToolbarBgColor(R.color.white);
        setToolbarTitleBgColor(R.color.white);
        // The list fragment receives couponType as its "type" argument and uses it to choose the
        // first tab's page.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, DiscountCouponListFragment.newInstance(couponType)).commit();

        //获取屏幕高度
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        //阀值设置为屏幕高度的1/3
        layoutChangeThreshold = screenHeight / 3;

        // 给跟布局添加layout监听
        activityRootView.addOnLayoutChangeListener(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_discount_coupon_discription, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_use_discription:
                // Until a LabelHolder has arrived there is no link, so the tap gets only the
                // default handling.
                if (instructionUrl != null) {
                    CustomerRouter.openWebWithTitle(this, instructionUrl, "使用说明");
                    dealEventUM("coupon_instruction");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each LabelHolder replaces the stored link, so the latest one wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelHolder holder) {
        instructionUrl = holder.text;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
        // Zero bottoms are skipped, so the first layout pass, where oldb is 0, never fires.
        // Example: a screen height of 1800 gives a threshold of 600. The bottom dropping from 1800
        // to 1000 (800 > 600) posts FlagHolder(true), rising back posts FlagHolder(false), and a
        // 400-pixel change posts nothing.
        if(oldb != 0 && b != 0 && (oldb - b) > layoutChangeThreshold){
            //根布局高度缩小超过阈值
            EventBus.getDefault().post(new FlagHolder(true));
        } else if (oldb != 0 && b != 0 && (b - oldb) > layoutChangeThreshold){
            //根布局高度恢复超过阈值
            EventBus.getDefault().post(new FlagHolder(false));
        }
    }
}
