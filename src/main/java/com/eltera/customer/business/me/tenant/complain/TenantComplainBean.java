/*
 * Holds one grid item for ComplainAdapter: the drawable resource its image shows.
 */
package com.eltera.customer.business.me.tenant.complain;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class TenantComplainBean extends BaseBean {
    public int imgResId;

    public TenantComplainBean(int imgResId) {
        this.imgResId = imgResId;
    }
}
