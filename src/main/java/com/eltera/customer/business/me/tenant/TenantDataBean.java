/*
 * Parcelable data holder, marked with the pg @Parcelable annotation, that carries the tenant
 * top-tab entries in its config list.
 */
package com.eltera.customer.business.me.tenant;

import com.baoyz.pg.Parcelable;
import com.eltera.customer.business.me.tenant.toptab.TenantTopTabBean;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class TenantDataBean extends BaseBean {

    public List<TenantTopTabBean> config;

}
