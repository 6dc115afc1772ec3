/*
 * Holds the details of a single bill: its period and due dates, original and payable amounts as
 * strings, payment state and status text, discount, coupon support, and the payment channels and
 * integer coupon ids that apply to it.
 */
package com.eltera.customer.business.bill.pay.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class BillPayChildBean extends BaseBean {
    public int id;
    public String nth;
    public String type;
    public String end_date;
    public String should_date;
    public String start_date;
    public String origin_money;
    public String should_money;
    public String note;
    public boolean is_pay;
    public String status;
    public double discount;
    public boolean is_support_coupon;
    public List<BillPayChannelBean> pay_channels;
    public List<Integer> coupon_ids;
}
