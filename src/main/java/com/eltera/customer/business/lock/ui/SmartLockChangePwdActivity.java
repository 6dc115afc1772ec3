/*
 * Loads lock info and splits it across two tabs: apart locks on the first page and together locks
 * on the second, each in its own fragment. doBusiness shows a loading dialog and asks the
 * presenter. On success, bindLockData builds the tab entities, the fragments and the pager
 * adapter, and two listeners keep the tab strip and the ViewPager on the same position. On failure
 * only the dialog is hidden, so the tabs and the pager stay unfilled.
 */
package com.eltera.customer.business.lock.ui;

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
import com.eltera.customer.business.lock.presenter.LockContract;
import com.eltera.customer.business.lock.presenter.LockPresenter;
import com.eltera.customer.business.lock.bean.SmartLockInfo;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.KeyboardUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SmartLockChangePwdActivity extends BaseActivity {
    @BindView(R.id.lock_change_tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.lock_change_view_pager)
    ViewPager viewPager;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * The titles and both icon arrays are indexed together in bindLockData, so all three need the
     * same length. The titles pair in order with the outside fragment and the inside fragment.
     */
    private String[] pageTitles = {"外门锁", "内门锁"};
    private int[] selectedIcons = {R.drawable.shape_empty, R.drawable.shape_empty};
    private int[] unselectedIcons = {R.drawable.shape_empty, R.drawable.shape_empty};
    private LockPresenter lockPresenter;
    /**
     * Shared with ChangePwdPagerAdapter, which reads its size and items directly.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return (R.layout.activity_lock_change_pwd);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("");
        setToolbarTitleBgColor(R.color.white);
        setToolbarBgColor(R.color.white);
        lockPresenter = new LockPresenter();
        lockPresenter.attachView(lockCallback);
    }

    @Override
    public void doBusiness() {
        LoadingDialog.showLoading(this);
        lockPresenter.loadLockInfo();
    }

    @Override
    protected void initPresenter() {

    }

    private LockContract.LockInfoView lockCallback = new LockContract.LockInfoView() {
        @Override
        public void showLockInfo(List<SmartLockInfo.DataBean.LockInfo> lockInfosApart, List<SmartLockInfo.DataBean.LockInfo> lockInfosTogether) {
            LoadingDialog.hideLoading();
            bindLockData(lockInfosApart, lockInfosTogether);
        }

        @Override
        public void onLockInfoFailed(String code) {
            LoadingDialog.hideLoading();
        }
    };

    /**
     * The order of the two fragments must match the order of pageTitles, because the tab index and
     * the page index are used interchangeably by the two listeners.
     */
    private void bindLockData(List<SmartLockInfo.DataBean.LockInfo> lockInfosApart, List<SmartLockInfo.DataBean.LockInfo> lockInfosTogether) {
        //初始化Tab数据列表
        for (int i = 0; i < pageTitles.length; i++) {
            TabEntity tabEntity = new TabEntity(pageTitles[i], unselectedIcons[i], selectedIcons[i]);
            tabEntities.add(tabEntity);
        }

        // Clearing first keeps the adapter count at exactly the two fragments added next.
        fragments.clear();
        fragments.add(SmartLockChangePwdOutsideFragment.newInstance(lockInfosApart));
        fragments.add(SmartLockChangePwdInsideFragment.newInstance(lockInfosTogether));

        //加载数据
        tabLayout.setTabData(tabEntities);
        //设置监听
        tabLayout.setOnTabSelectListener(tabSelectListener);
        //加载适配器
        ChangePwdPagerAdapter changePwdPagerAdapter = new ChangePwdPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(changePwdPagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * A tab tap moves the pager, and pageChangeListener moves the tab when the page is swiped, so
     * either control can lead.
     */
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            viewPager.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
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
     * FragmentPagerAdapter stores the fragments it creates in the FragmentManager, so getItem is
     * only consulted for a position whose fragment is not already there.
     */
    private class ChangePwdPagerAdapter extends FragmentPagerAdapter {

        public ChangePwdPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before the activity closes, whatever input still has focus.
        KeyboardUtils.hideKeyboard(this);
        super.finish();
    }
}
