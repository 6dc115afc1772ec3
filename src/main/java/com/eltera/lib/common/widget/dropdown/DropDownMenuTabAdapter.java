/*
 * DropDownMenuTab.setTabs calls getCount, then getTabView once per position. getTabView must not
 * return null.
 */
package com.eltera.lib.common.widget.dropdown;

import android.view.View;
import android.widget.FrameLayout;

public interface DropDownMenuTabAdapter {
    int getCount();

    View getView(int position, FrameLayout popView);

    DropDownMenuTabItemView getTabView(int position);
     int getItemType(int position);
}
