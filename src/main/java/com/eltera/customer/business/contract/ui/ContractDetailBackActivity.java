/*
 * Shows a move-out work order in two tabs, processing state and details, each backed by a fragment
 * in a ViewPager. init builds the tabs and fragments, keeps the tab bar and pager in sync both
 * ways, and attaches a presenter to the mView callbacks. doBusiness shows a loading dialog and
 * asks that presenter for the work order. On success the response is posted on EventBus for the
 * fragments and a tab is selected; on error the page toasts and closes. A
 * ContractCEBDetailRefreshEvent reloads with a new id.
 */
package com.eltera.customer.business.contract.ui;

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
import com.eltera.customer.business.contract.presenter.ContractContracts;
import com.eltera.customer.business.contract.presenter.ContractPresenterImpl;
import com.eltera.customer.business.contract.bean.CEBWorkOrderDetailResp;
import com.eltera.customer.business.contract.bean.ContractBackSubDetailRefreshEvent;
import com.eltera.customer.business.contract.bean.ContractCEBDetailRefreshEvent;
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
 * 退租单详情页
 *
 * @describe 退租单详情页
 */

@EventBusRegistered
public class ContractDetailBackActivity extends BaseActivity {
    /**
     * Tab indices; update compares mType with 1 to open the detail tab.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final String EXTRA_DATA = "com.eltera.customer.business.contract.ui.ContractDetailBackActivity";
    public static final String EXTRA_TYPE = "com.eltera.customer.business.contract.ui.ContractDetailBackActivity_type";
    @BindView(R.id.contract_detail_tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.contract_detail_view_pager)
    ViewPager viewPager;

    /**
     * Tab titles, listed in the same order as the fragments added in init.
     */
    private String titleKeyState = "处理状态";
    private String titleKeyDetail = "退租详情";

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private String[] mTitles = {titleKeyState, titleKeyDetail};

    /**
     * Both tab states use the same empty shape, so the tabs show text only.
     */
    private int[] mIconUnselectIds = {
            R.drawable.shape_empty,
            R.drawable.shape_empty
    };

    private int[] mIconSelectIds = {
            R.drawable.shape_empty,
            R.drawable.shape_empty
    };

    /**
     * Shared with the pager adapter, which serves these instances by position.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private int mContractId;
    private ContractPresenterImpl mContractPresenter;
    /**
     * Stays -1 unless the extra is present, which selects the state tab.
     */
    private int mType = -1;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
        mContractId = extras.getInt(EXTRA_DATA);
        // The -1 default separates a missing extra from an explicit 0.
        mType = extras.getInt(EXTRA_TYPE, -1);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_contract_detail_back;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("退租详情页");
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);
        // The presenter is created here and not in initPresenter, so doBusiness depends on init
        // having run first.
        mContractPresenter = new ContractPresenterImpl();
        mContractPresenter.attachView(mView);

        // Both lists are cleared before filling so a repeated init does not duplicate tabs or
        // fragments.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mFragments.clear();
        mFragments.add(ContractDetailBackStateFragment.newInstance());
        mFragments.add(ContractDetailBackDetailFragment.newInstance());
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(mOnTabSelectListener);
        ContractDetailPagerAdapter adapter = new ContractDetailPagerAdapter(getSupportFragmentManager());
        // The page listener is added before the adapter, so it is in place when the first page is
        // shown.
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {
        // The dialog is hidden again in both callbacks of mView.
        LoadingDialog.showLoading(this);
        mContractPresenter.loadWorkOrderDetail(mContractId);
    }

    private ContractContracts.WorkOrderDetailView mView = new ContractContracts.WorkOrderDetailView() {
        @Override
        public void showWorkOrderDetail(CEBWorkOrderDetailResp resp) {
            LoadingDialog.hideLoading();
            // A null response only hides the loading dialog and leaves the tabs unchanged.
            if (null == resp) {
                return;
            }
            update(resp);
        }

        @Override
        public void showWorkOrderDetailError(String code) {
            LoadingDialog.hideLoading();
            // The raw error string is shown and the page closes, so the user does not stay on an
            // empty detail page.
            ToastUtils.show(code);
            finish();
        }
    };

    private OnTabSelectListener mOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Tab taps move the pager, and onPageSelected below moves the tab bar back, keeping
            // the two aligned.
            viewPager.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            tabLayout.setCurrentTab(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Returns the prebuilt fragments from mFragments instead of creating new ones per position.
     */
    private class ContractDetailPagerAdapter extends FragmentPagerAdapter {

        public ContractDetailPagerAdapter(FragmentManager fm) {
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

    private void update(CEBWorkOrderDetailResp resp) {
        // Fragments get the response through the bus rather than by direct calls, so they must be
        // subscribed to ContractBackSubDetailRefreshEvent.
        EventBus.getDefault().post(new ContractBackSubDetailRefreshEvent(resp));
        // Only mType 1 opens the detail tab; for example, mType -1 from a missing extra, or 0,
        // selects tab 0 (state).
        if (mType != -1 && mType == 1) {
            viewPager.setCurrentItem(1);
        } else
            viewPager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractCEBDetailRefreshEvent event) {
        // Replaces the work order id, so the reload and later reloads use the new one.
        mContractId = event.id;
        doBusiness();
    }
}
