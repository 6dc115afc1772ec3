/*
 * Carries one bill-payment payload: a number and an address, with the bill details nested in data.
 */
package com.eltera.customer.business.bill.pay.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class BillPayBean extends BaseBean {
    public String number;
    public String address;
    public BillPayChildBean data;
}
