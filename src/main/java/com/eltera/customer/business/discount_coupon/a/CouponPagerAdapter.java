/*
 * Serves a replaceable list of fragments to a ViewPager, one page per list entry, and can swap the
 * whole list at once.
 */
package com.eltera.customer.business.discount_coupon.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class CouponPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;

    private List<Fragment> fragments;
    public CouponPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    /**
     * The old fragments are removed and the removal is executed at once, so the manager no longer
     * holds them when the pager asks for pages. Without this, FragmentPagerAdapter could reattach
     * its cached old fragments instead of calling getItem on the new list.
     */
    public void replaceFragments(List<Fragment> fragmentList) {
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragmentList;
        notifyDataSetChanged();
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged rebuild all pages instead of keeping
     * the existing ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
