/*
 * One cashback remittance row, with every value kept as display text and an optional nested
 * status.
 */
package com.eltera.customer.business.contract.cashback;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class ContractCashbackChildBean extends BaseBean {

    public String amount;
    public String end_time;
    public String number;
    public String pay_date;
    public String payed_date;
    public String short_date;
    public String start_time;
    /**
     * May be null; the adapter then leaves the status pill blank.
     */
    public ContractCashbackChildStatusBean status;

}
