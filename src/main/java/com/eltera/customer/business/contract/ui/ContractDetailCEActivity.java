/*
 * Hosts a two-tab screen for one work order: a processing-state page and a detail page inside a
 * ViewPager that is kept in step with a CommonTabLayout. Intent extras give the work order id and
 * an optional type that picks the starting tab. doBusiness shows a loading dialog and asks the
 * presenter for the detail. The answer comes back through mView, which sets the page title and
 * broadcasts the data to the tab fragments in a ContractCESubDetailRefreshEvent; on error it shows
 * the message and closes the screen. A ContractCEBDetailRefreshEvent makes the screen reload using
 * the id the event carries.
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
import com.eltera.customer.business.contract.bean.ContractCEBDetailRefreshEvent;
import com.eltera.customer.business.contract.bean.ContractCESubDetailRefreshEvent;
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
 * Work order detail with a state tab and a detail tab.
 */
@EventBusRegistered
public class ContractDetailCEActivity extends BaseActivity {


    /**
     * Key for the work order id extra; it is read with getInt, so a missing value becomes 0.
     */
    public static final String EXTRA_DATA = ContractDetailCEActivity.class.getName();
    private String titleKeyState = "处理状态";
    private String titleKeyDetail = "详情";
    private ContractPresenterImpl mContractPresenter;


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * This works because the two title fields above are declared, and so initialized, before this
     * array.
     */
    private String[] mTitles = {titleKeyState, titleKeyDetail};
    /**
     * Both icon arrays are indexed in step with mTitles and must be at least as long, or the loop
     * in init fails.
     */
    private int[] mIconUnselectIds = {R.drawable.shape_empty, R.drawable.shape_empty};
    private int[] mIconSelectIds = {R.drawable.shape_empty, R.drawable.shape_empty};

    @BindView(R.id.contract_detail_tab_layout)
    CommonTabLayout tabLayout;

    @BindView(R.id.contract_detail_view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragments = new ArrayList<>();

    public static final String EXTRA_TYPE = ContractDetailCEActivity.class.getName() + "_type";
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;

    /**
     * -1 means no type was given; only 1 selects the detail tab.
     */
    private int mType = -1;

    private int mContractId;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {
        mType = bundle.getInt(EXTRA_TYPE, -1);
        mContractId = bundle.getInt(EXTRA_DATA);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_contract_detail_c_e;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);
        mContractPresenter = new ContractPresenterImpl();
        mContractPresenter.attachView(mView);

        // The lists are cleared first so that a repeated init does not duplicate tabs or pages.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mFragments.clear();
        // The order here must match mTitles: index 0 is the state page and index 1 is the detail
        // page.
        mFragments.add(ContractDetailCEStateFragment.newInstance());
        mFragments.add(ContractDetailCEDetailFragment.newInstance());

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(mOnTabSelectListener);
        ContractFragmentPagerAdapter fragmentPagerAdapter = new ContractFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);

        // This reduces to mType != 1; e.g. type 0 or -1 opens the state tab, and type 1 opens the
        // detail tab.
        if (mType == -1 || 1 != mType) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Tab clicks move the pager, and mOnPageChangeListener does the reverse, so taps and swipes
     * keep both in step.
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
     * Serves the fragment instances built in init, so the pager shows exactly those; the count is
     * 2 after init.
     */
    private class ContractFragmentPagerAdapter extends FragmentPagerAdapter {

        public ContractFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Presenter callbacks for loadWorkOrderDetail; both paths hide the loading dialog shown in
     * doBusiness.
     */
    private ContractContracts.WorkOrderDetailView mView = new ContractContracts.WorkOrderDetailView() {
        @Override
        public void showWorkOrderDetail(CEBWorkOrderDetailResp data) {
            LoadingDialog.hideLoading();
            // A null result leaves the title and the tabs unchanged.
            if(data != null) {
                update(data);
            }
        }

        @Override
        public void showWorkOrderDetailError(String errMsg) {
            LoadingDialog.hideLoading();
            ToastUtils.show(errMsg);
            // Any load failure ends the activity after the message is shown.
            finish();
        }
    };

    private void update(CEBWorkOrderDetailResp data){
        setPageTitle(data.getTitle());
        // The post is not sticky, so only subscribers registered at this moment receive the data.
        EventBus.getDefault().post(new ContractCESubDetailRefreshEvent(data));
    }


    /**
     * ContractDetailCEDetailFragment posts this event after a successful cancel. The page then
     * reloads the id it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractCEBDetailRefreshEvent event){
        // Replacing mContractId means later reloads also use the new id.
        mContractId = event.id;
        doBusiness();
    }

    @Override
    public void doBusiness() {
        // The dialog is hidden again in either mView callback.
        LoadingDialog.showLoading(this);
        mContractPresenter.loadWorkOrderDetail(mContractId);
    }

    @Override
    protected void initPresenter() {
    }
}
