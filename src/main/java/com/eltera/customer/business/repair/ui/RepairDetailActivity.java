/*
 * Hosts a repair's detail screen as two swipeable tabs, a progress list and a detail page, and
 * loads the data both of them show. init builds the tab entries and fragments and wires the tab
 * strip and the pager to follow each other. doBusiness shows a loading dialog and asks the
 * presenter for mRepairId's detail. The presenter answers through mView, whose showDetail forwards
 * the response to both fragments as a RepairSubDetailRefreshEvent instead of calling them
 * directly. RepairDetailRefreshEvent and EvaluateEvent reset the id and reload, so a cancel or an
 * evaluation made elsewhere refreshes this screen.
 */
package com.eltera.customer.business.repair.ui;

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
import com.eltera.customer.business.common.tab.TabEntity;
import com.eltera.customer.business.repair.bean.RepairDetailRefreshEvent;
import com.eltera.customer.business.repair.bean.RepairDetailResp;
import com.eltera.customer.business.repair.bean.RepairListRefreshEvent;
import com.eltera.customer.business.repair.bean.RepairSubDetailRefreshEvent;
import com.eltera.customer.business.repair.mvp.RepairContract;
import com.eltera.customer.business.repair.mvp.RepairPresenterImpl;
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
@Route(path = "/customer/repair/detail")
public class RepairDetailActivity extends BaseActivity {

    /**
     * Filled from the REPAIR_DETAIL_ID extra by the injector; a refresh event can later replace
     * it.
     */
    @Autowired(name = "REPAIR_DETAIL_ID")int mRepairId;
    /**
     * Selects the starting tab: -1 means no extra was given, 1 opens the second tab, and every
     * other value falls back to the first.
     */
    @Autowired(name = "REPAIR_DETAIL_TYPE")int mType = -1;

    @BindView(R.id.contract_detail_tab_layout) CommonTabLayout tabLayout;
    @BindView(R.id.contract_detail_view_pager) ViewPager viewPager;

    private final int TYPE_0 = 0;
    private final int TYPE_1 = 1;
    private String titleKeyState = "维修进度";
    private String titleKeyDetail = "报修详情";
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles, read by index together with the two icon arrays; their order must match
     * mFragments, because tab i drives page i.
     */
    private String[] mTitles = {titleKeyState, titleKeyDetail};
    private int[] mIconUnselectIds = {R.drawable.shape_empty, R.drawable.shape_empty};
    private int[] mIconSelectIds = {R.drawable.shape_empty, R.drawable.shape_empty};
    private List<Fragment> mFragments = new ArrayList<>();
    private RepairPresenterImpl mRepairPresenter = new RepairPresenterImpl();

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_repair_detail;
    }

    @Override
    public void getIntentExtras(@NonNull Bundle intent) {
    }

    @Override protected void initPresenter() {

    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("维修详情");
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);
        // Links the presenter to mView, where loadDetail results and errors are delivered.
        mRepairPresenter.attachView(mView);
        // Both lists are cleared first so that a repeated init does not append a second set of
        // tabs or pages.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mFragments.clear();
        mFragments.add(RepairDetailByStateFragment.newInstance());
        mFragments.add(RepairDetailByDetailFragment.newInstance());

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(mOnTabSelectListener);
        RepairDetailPagerAdapter adapter = new RepairDetailPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Example: mType 1 selects page 1, while -1, 0 or 5 all select page 0.
        if (mType == -1) {
            viewPager.setCurrentItem(TYPE_0);
        } else {
            if (TYPE_1 == mType) {
                viewPager.setCurrentItem(TYPE_1);
            } else {
                viewPager.setCurrentItem(TYPE_0);
            }
        }
    }

    /**
     * Broadcast rather than a direct call, so each registered fragment picks up the same response.
     */
    private void update(RepairDetailResp data) {
        EventBus.getDefault().post(new RepairSubDetailRefreshEvent(data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RepairDetailRefreshEvent event) {
        mRepairId = event.id;
        doBusiness();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateEvent event) {
        try {
            // A non-numeric id makes valueOf throw; the exception is only printed, and the reload
            // below still runs with the previous mRepairId.
            mRepairId = Integer.valueOf(event.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        doBusiness();
        // Also asks listeners of RepairListRefreshEvent to refresh their lists.
        EventBus.getDefault().post(new RepairListRefreshEvent());
    }
    private RepairContract.RepairDetailView mView = new RepairContract.RepairDetailView() {
        @Override
        public void showDetail(RepairDetailResp resp) {
            // Hides the dialog opened in doBusiness; a null response leaves the fragments showing
            // their previous data.
            LoadingDialog.hideLoading();
            if (resp != null) {
                update(resp);
            }
        }

        @Override
        public void showError(String error) {
            LoadingDialog.hideLoading();
            ToastUtils.showToast(error);
            // Any load error closes the screen after the toast.
            finish();
        }
    };
    @Override
    public void doBusiness() {
        LoadingDialog.showLoading(this);
        mRepairPresenter.loadDetail(mRepairId);
    }
    private OnTabSelectListener mOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Tab taps move the pager, and onPageSelected below moves the tab back, keeping both
            // in step.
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
    private class RepairDetailPagerAdapter extends FragmentPagerAdapter {

        public RepairDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in init instead of creating new ones, so position must
            // stay within mFragments' two entries.
            return mFragments.get(position);
        }
    }
}
