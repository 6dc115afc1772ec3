/*
 * Hosts a two-page pager for one cleaning order: page 0 shows progress and page 1 shows the
 * booking details. init builds the tabs and fragments and picks the opening page from mType.
 * doBusiness shows a loading dialog and asks the presenter for the detail of mCleaningId. A
 * successful load is rebroadcast on EventBus as CleaningSubDetailRefreshEvent, which both
 * fragments consume. Refresh and evaluate events received here reload with a new id, and a load
 * error shows the message and closes the screen.
 */
package com.eltera.customer.business.cleaning.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.cleaning.bean.CleaningDetailRefreshEvent;
import com.eltera.customer.business.cleaning.bean.CleaningDetailResp;
import com.eltera.customer.business.cleaning.bean.CleaningListRefreshEvent;
import com.eltera.customer.business.cleaning.bean.CleaningSubDetailRefreshEvent;
import com.eltera.customer.business.cleaning.contract.CleaningContract;
import com.eltera.customer.business.cleaning.contract.CleaningPresenter;
import com.eltera.customer.business.common.tab.TabEntity;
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

/**
 * 保洁详情
 */
@Route(path = "/customer/cleaning/detail")
@EventBusRegistered
public class CleaningDetailActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private String titleKeyState = "保洁进度";
    private String titleKeyDetail = "预约详情";

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * init reads the titles and both icon arrays by the same index, so all three must keep the
     * same length and order as mFragments.
     */
    private String[] mTitles = {titleKeyState, titleKeyDetail};
    private int[] mIconUnselectIds = {
            R.drawable.shape_empty,
            R.drawable.shape_empty};
    private int[] mIconSelectIds = {
            R.drawable.shape_empty,
            R.drawable.shape_empty
    };

    /**
     * Page order is fixed by init: index 0 is the progress fragment and index 1 is the details
     * fragment, which TYPE_0 and TYPE_1 refer to.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    /**
     * This presenter serves only the detail load and is attached to mView in init.
     */
    private CleaningPresenter mCleaningPresenter = new CleaningPresenter();


    /**
     * Filled from the intent by the injector, then overwritten by refresh and evaluate events
     * before each reload.
     */
    @Autowired(name = "CLEANING_DETAIL_ID")
    int mCleaningId;

    /**
     * 默认打开类型 0 进程  1 详情
     */
    @Autowired(name = "CLEANING_DETAIL_TYPE")
    int mType = -1;


    /**
     * Both callbacks dismiss the dialog that doBusiness shows. A null response only hides the
     * dialog and leaves the fragments as they were.
     */
    private CleaningContract.DetailView mView = new CleaningContract.DetailView() {
        @Override
        public void onDetailLoaded(CleaningDetailResp resp) {
            LoadingDialog.hideLoading();
            if (resp != null) {
                update(resp);
            }
        }

        @Override
        public void onDetailError(String message) {
            LoadingDialog.hideLoading();
            ToastUtils.showToast(message);
            // Any failed load closes the activity, including a reload triggered by an event.
            finish();
        }
    };


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_cleaning_detail;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("保洁详情");
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);

        // Attached before the first load so the presenter's callbacks reach mView.
        mCleaningPresenter.attachView(mView);
        //tab
        mTabEntities.clear();
        // The lists are cleared just above so a repeated init does not append a second set of tabs
        // or pages.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mFragments.clear();
        mFragments.add(CleaningDetailByStateFragment.newInstance());
        mFragments.add(CleaningDetailByDetailFragment.newInstance());

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(mOnTabSelectListener);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);


        // Only mType 1 opens the details page; -1, 0 or any other value, for example 5, falls back
        // to TYPE_0.
        if (mType != -1) {
            if (TYPE_1 == mType) {
                viewPager.setCurrentItem(TYPE_1);
            } else {
                viewPager.setCurrentItem(TYPE_0);
            }
        } else {
            viewPager.setCurrentItem(TYPE_0);
        }
    }


    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;

    /**
     * The tab listener and the page listener each push their selection to the other widget,
     * keeping the tab bar and pager in step.
     */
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
     * Serves pages straight from mFragments, so getCount is 2 and positions match the tab indices.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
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

    /**
     * This is a plain post, so only subscribers registered at that moment receive the data.
     */
    private void update(CleaningDetailResp resp) {
        EventBus.getDefault().post(new CleaningSubDetailRefreshEvent(resp));
    }

    /**
     * Posted by the details fragment after a successful cancel; reloads using the id carried by
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CleaningDetailRefreshEvent event) {
        mCleaningId = event.id;
        doBusiness();
    }

    /**
     * The event id is a string. If parsing fails, the old id is kept and still reloaded, and the
     * order list is told to refresh either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateEvent event) {
        try {
            mCleaningId = Integer.valueOf(event.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        doBusiness();
        EventBus.getDefault().post(new CleaningListRefreshEvent());
    }


    /**
     * Shows the dialog before the request; either DetailView callback hides it.
     */
    @Override
    public void doBusiness() {
        LoadingDialog.showLoading(CleaningDetailActivity.this);
        mCleaningPresenter.loadDetail(mCleaningId);
    }

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected void initPresenter() {

    }
}
