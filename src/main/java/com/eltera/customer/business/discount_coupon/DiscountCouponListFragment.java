/*
 * Supplies DiscountCouponTabFragment with three pages built by DicountCouponNoUseFragment,
 * DicountCouponOutUseFragment and DicountCouponUsedFragment, titles taken from string resources,
 * and the fragment manager that backs the pager. The "type" argument set by newInstance picks the
 * first page's variant. After the base view is built, it sets the three tab labels to size 14 and
 * keeps every page alive. Tab selections are turned into EventBus events, along with refreshes of
 * the first page.
 */
package com.eltera.customer.business.discount_coupon;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.discount_coupon.bean.CouponNoUseTabEvent;
import com.eltera.customer.business.discount_coupon.bean.CouponOutUseTabEvent;
import com.eltera.customer.business.discount_coupon.bean.CouponUsedTabEvent;
import com.eltera.lib.common.base.BaseActivity;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon list
 */
public class DiscountCouponListFragment extends DiscountCouponTabFragment {
    private DicountCouponNoUseFragment noUseFragment;
    private int tabType;

    public DiscountCouponListFragment() {
    }

    /**
     * The type is stored under "type" in the arguments, and createFragments reads it back.
     */
    public static DiscountCouponListFragment newInstance(int type) {
        Bundle args = new Bundle();
        DiscountCouponListFragment fragment = new DiscountCouponListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs from the base onCreate. Type 0 builds the first page with newInstance(1, 0) and type 1
     * with newInstance(1, 1); a missing argument counts as 0. Any other type adds no first page,
     * so the list holds two fragments. The base class then rejects it for not having TAB_COUNT
     * entries, and all three pages become empty fragments.
     */
    @Override
    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        Bundle args = getArguments();
        if (null != args) {
            tabType = args.getInt("type", 0);
        }
        if (tabType == 0) {
            noUseFragment = DicountCouponNoUseFragment.newInstance(1, 0);
            fragments.add(noUseFragment);
        } else if (tabType == 1) {
            noUseFragment = DicountCouponNoUseFragment.newInstance(1, 1);
            fragments.add(noUseFragment);
        }
        fragments.add(DicountCouponOutUseFragment.newInstance(2));
        fragments.add(DicountCouponUsedFragment.newInstance(3));

        return fragments;
    }

    /**
     * Returns null when detached or when the activity is not a BaseActivity; the base onCreate
     * then falls back to getFragmentManager().
     */
    @Override
    public FragmentManager createFragmentManager() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        } else {
            if (activity instanceof BaseActivity) {
                return ((BaseActivity) activity).getSupportFragmentManager();
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView inflates the tab layout and wires the pager, so the tab views and
        // getViewPager() are usable only after it returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        TextView firstTab = rootView.findViewById(R.id.rb_first_tab);
        TextView secondTab = rootView.findViewById(R.id.rb_second_tab);
        TextView thirdTab = rootView.findViewById(R.id.rb_third_tab);
        firstTab.setTextSize(14);
        secondTab.setTextSize(14);
        thirdTab.setTextSize(14);

        ViewPager viewPager = getViewPager();
        if (viewPager != null) {
            // A limit of 3 covers both other pages, so none of the three pages is destroyed while
            // swiping.
            viewPager.setOffscreenPageLimit(3);
        } else {
            Logger.w("ViewPager initialize error");
        }
        return rootView;
    }

    @Override
    public List<String> createTabTitles() {

        List<String> tabTitles = null;
        // Without an activity there are no resources to read. The null result makes the base class
        // keep the layout's own radio texts.
        if (getActivity() == null) {
            return tabTitles;
        }
        tabTitles = new ArrayList<>();
        Resources resources = getActivity().getResources();
        tabTitles.add(resources.getString(R.string.mine_discount_coupon_tab_1));
        tabTitles.add(resources.getString(R.string.mine_discount_coupon_tab_2));
        tabTitles.add(resources.getString(R.string.mine_discount_coupon_tab_3));
        return tabTitles;
    }

    /**
     * Called from the base tab listener with the checked index. Each tab posts its own event. Tabs
     * 1 and 2 also ask the first page to refresh, tab 1 before posting and tab 2 after.
     */
    @Override
    protected void onTabSelected(int position) {
        switch (position) {
            case 0:
                EventBus.getDefault().post(new CouponNoUseTabEvent());
                break;
            case 1:
                noUseFragment.refreshAfterPopup();
                EventBus.getDefault().post(new CouponOutUseTabEvent());
                break;
            case 2:
                EventBus.getDefault().post(new CouponUsedTabEvent());
                noUseFragment.refreshAfterPopup();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabChanged(String title) {

    }

    private void bindListeners() {
    }

}
