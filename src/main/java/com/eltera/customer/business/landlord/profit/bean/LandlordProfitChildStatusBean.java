/*
 * Status label plus its background and text colours, given as hex without a leading '#'.
 */
package com.eltera.customer.business.landlord.profit.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class LandlordProfitChildStatusBean extends BaseBean {
    public String status;
    public String bgcolor;
    public String color;
}
