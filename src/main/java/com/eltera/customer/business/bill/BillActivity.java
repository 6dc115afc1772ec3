/*
 * Bill list screen for the /customer/bill route. For a customer account it fills a two-tab pager
 * with a rent bill fragment and a life bill fragment. It sends an analytics event each time the
 * user selects a tab. For any other account it builds a loading controller over the pager and
 * shows its empty state. The bill_tabs array and the fragment list are both given to the adapter
 * and to the tab layout.
 */
package com.eltera.customer.business.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.bill.life.LifeBillFragment;
import com.eltera.customer.business.bill.rent.RentBillFragment;
import com.eltera.customer.business.common.adapter.TabPagerAdapter;
import com.eltera.customer.business.common.cell.NotTenantOrLandlordCell;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/*
 * URI: 账单列表
 */
@Route(path = "/customer/bill")
public class BillActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindArray(R.array.bill_tabs)
    String[] mTabs;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Created only for non-customer accounts, and stays null for customers.
     */
    private LoadingController notTenantController;

    /**
     * Plain intent with no extras, matching the empty getIntentExtras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, BillActivity.class);
    }

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.me_tenant_bill));
        // The account type is read once, at init. Changing it later does not rebuild the tabs.
        if (UserPrefs.isCustomer()) {
            mTabLayout.setVisibility(View.VISIBLE);
            ArrayList<Fragment> mFragmentList = new ArrayList<>();
            mFragmentList.add(RentBillFragment.newInstance());
            mFragmentList.add(LifeBillFragment.newInstance());
            mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), mTabs, mFragmentList));
            mTabLayout.setViewPager(mViewPager, mTabs, this, mFragmentList);
            // The listener is added after page 0 is selected, so opening the screen sends no
            // bill_rent event. Only later tab changes send one.
            mViewPager.setCurrentItem(0);
            mViewPager.addOnPageChangeListener(pageChangeListener);
        } else {
            // The empty view is a NotTenantOrLandlordCell, shown at once and never replaced here.
            notTenantController = new LoadingController.Builder(this, mViewPager)
                    .setEmptyView(new NotTenantOrLandlordCell(this))
                    .build();
            notTenantController.showEmpty();
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Index 0 is the rent fragment and 1 the life fragment, in the order they were added.
            // Any other index sends nothing.
            switch (i) {
                case 0:
                    dealEventUM("bill_rent");
                    break;
                case 1:
                    dealEventUM("bill_life");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };
}
