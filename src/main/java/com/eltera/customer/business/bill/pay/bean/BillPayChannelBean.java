/*
 * Describes one payment channel offered for a bill, plus a checked flag that records whether the
 * user has selected it.
 */
package com.eltera.customer.business.bill.pay.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class BillPayChannelBean extends BaseBean {
    public String channel;
    public String pay_type;
    public String code;
    public String icon;

    /**
     * Boxed, but initialised to false, so a newly built channel reads as unselected rather than
     * null.
     */
    public Boolean checked = false;

}
