/*
 * Hosts a two-tab complaint screen: a progress page and a details page in a view pager, kept in
 * step with a tab bar. It reads the complaint id and an optional starting tab from the extras.
 * doBusiness then loads the detail through the presenter behind a loading dialog. A successful
 * result is re-posted on EventBus as a refresh event that both page fragments consume. A failed
 * load shows the message and closes the screen, and an evaluation event triggers a reload.
 */
package com.eltera.customer.business.complain.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.common.tab.TabEntity;
import com.eltera.customer.business.complain.bean.ComplainDeitailData;
import com.eltera.customer.business.complain.bean.ComplainSubDetailRefreshEvent;
import com.eltera.customer.business.complain.contract.ComplainContract;
import com.eltera.customer.business.complain.contract.ComplainPresenterImpl;
import com.eltera.customer.event.EvaluateEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class ComplainDetailActivity extends BaseActivity {

    public static final String EXTRA_DATA = "com.eltera.customer.business.complain.ui.ComplainDetailActivity";
    /**
     * Optional starting tab. TYPE_1 opens the details page; any other value, including an absent
     * key read as -1, opens the progress page.
     */
    public static final String EXTRA_TYPE = "com.eltera.customer.business.complain.ui.ComplainDetailActivity_type";

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;

    private int mComplainID;

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles for processing progress and complaint details. Their order must match the order
     * in which init adds the fragments.
     */
    private String titleKeyState = "处理进度";
    private String titleKeyDetail = "投诉详情";

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * mTitles, both icon arrays and mFragments are indexed together by tab position, so they must
     * keep the same length and order.
     */
    private String[] mTitles = {titleKeyState, titleKeyDetail};
    private int[] mIconUnselectIds = {R.drawable.shape_empty, R.drawable.shape_empty};
    private int[] mIconSelectIds = {R.drawable.shape_empty, R.drawable.shape_empty};
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Created eagerly; init attaches mView to it before doBusiness requests any load.
     */
    private ComplainPresenterImpl mComplainPresenter = new ComplainPresenterImpl();

    private int mType = -1;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
        mType = extras.getInt(EXTRA_TYPE, -1);
        mComplainID = extras.getInt(EXTRA_DATA);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_complain_detail;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("投诉详情");
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);
        // Attached here, ahead of doBusiness, so the view callbacks are in place when the load
        // result comes back.
        mComplainPresenter.attachView(mView);
        // Clearing before refilling keeps the tab and fragment lists from doubling if init runs
        // again on this instance.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mFragments.clear();
        mFragments.add(ComplainDetailByStateFragment.newInstance());
        mFragments.add(ComplainDetailByDetailFragment.newInstance());
        tabLayout.setTabData(mTabEntities);
        // Selecting a tab moves the pager, and the page-change listener below moves the tab.
        // Together they keep both in sync in either direction.
        tabLayout.setOnTabSelectListener(mOnTabSelectListener);
        ComplainPagerAdapter pagerAdapter = new ComplainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Example: EXTRA_TYPE 1 selects index 1, the details page. A value of 0, or a missing key
        // read as -1, selects index 0, the progress page.
        if (mType != -1 && TYPE_1 == mType) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * The fragments never call the presenter; they receive this data object through the event. A
     * plain post reaches only subscribers registered at that moment.
     */
    private void update(ComplainDeitailData data) {
        EventBus.getDefault().post(new ComplainSubDetailRefreshEvent(data));
    }

    @Override
    public void doBusiness() {
        // The dialog is dismissed in both showDetail and onDetailFailed.
        LoadingDialog.showLoading(this);
        requestComlainDetail();
    }

    private void requestComlainDetail() {
        mComplainPresenter.loadComplainDetail(mComplainID);
    }

    /**
     * Receives presenter results. A null detail only dismisses the loading dialog and leaves both
     * pages as they were.
     */
    private ComplainContract.ComplainDetailView mView = new ComplainContract.ComplainDetailView() {

        @Override
        public void showDetail(ComplainDeitailData data) {
            LoadingDialog.hideLoading();
            if (data != null) {
                update(data);
            }
        }

        @Override
        public void onDetailFailed(String msg) {
            LoadingDialog.hideLoading();
            ToastUtils.show(msg);
            // Any failed load closes the whole screen after the toast, including a reload started
            // by an evaluation event.
            finish();
        }

    };

    @Override
    protected void initPresenter() {
    }

    private OnTabSelectListener mOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            viewPager.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Reloads after an evaluation so both pages reflect the new remark state. Unlike doBusiness,
     * this reload shows no loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateEvent event) {
        requestComlainDetail();
    }

    /**
     * Serves pages straight from mFragments by position, and getCount follows that list's size.
     * Tabs and pages line up only while mFragments and mTitles have equal length.
     */
    private class ComplainPagerAdapter extends FragmentPagerAdapter {

        public ComplainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
