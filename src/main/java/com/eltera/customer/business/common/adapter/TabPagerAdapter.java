/*
 * Serves a fixed list of fragments to a ViewPager, with titles[i] as the title of fragments[i].
 * The page count comes from the fragment list, so titles needs at least as many entries or
 * getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package com.eltera.customer.business.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
  private String[] titles;
  private ArrayList<Fragment> fragments;

  public TabPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
    super(fm);

    this.titles = titles;
    this.fragments = fragments;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }
}
