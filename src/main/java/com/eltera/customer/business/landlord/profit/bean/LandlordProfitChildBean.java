/*
 * One installment of a contract's payment plan. Every value is a display string, and status is a
 * nested object that also carries its colours.
 */
package com.eltera.customer.business.landlord.profit.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class LandlordProfitChildBean extends BaseBean {
    public String nth;
    public String short_date;
    public String real_pay;
    public String monthly_price;
    public String date;
    public String start_date;
    public String end_date;
    public LandlordProfitChildStatusBean status;
}
