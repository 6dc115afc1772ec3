/*
 * Status label with its colors, stored as hex digits that the adapter prefixes with '#'.
 */
package com.eltera.customer.business.contract.cashback;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class ContractCashbackChildStatusBean extends BaseBean {
    public String bgcolor;
    public String color;
    public String status;
}
