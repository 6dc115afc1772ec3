/*
 * Holds one "my room" tab: the drawable resource for its icon and the name shown under it, both
 * read by MyRoomAdapter.
 */
package com.eltera.customer.business.me.tenant.myroom;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class TenantMyRoomBean extends BaseBean {
    public int tabIconResId;
    public String tabName;

    public TenantMyRoomBean(int tabIconResId, String tabName) {
        this.tabIconResId = tabIconResId;
        this.tabName = tabName;
    }
}
