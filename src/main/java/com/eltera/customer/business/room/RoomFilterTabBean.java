/*
 * Pairs a filter tab's name with the View shown for it. The constructor sets both, and they stay
 * public, so they can be reassigned later.
 */
package com.eltera.customer.business.room;

import android.view.View;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class RoomFilterTabBean extends BaseBean {
    public View view;
    public String tabName;

    public RoomFilterTabBean(String tabName, View view) {
        this.tabName = tabName;
        this.view = view;
    }
}
