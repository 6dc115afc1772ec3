/*
 * One contract in the profit list: id, number, address, status and the payment schedules shown as
 * its nested rows.
 */
package com.eltera.customer.business.landlord.profit.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class LandlordProfitBean extends BaseBean {
    public String id;
    public String number;
    public String address;
    public String status;
    public List<LandlordProfitChildBean> payment_schedules;
}
