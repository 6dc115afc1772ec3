/*
 * Serializable holder for one payment channel's icon, code, channel id, display name and selection
 * state.
 */
package com.eltera.customer.business.bill.pay;

import java.io.Serializable;

/**
 * 支付渠道
 */
public class PayChannelsBean implements Serializable {
    /**
     * Kept fixed so that serialized instances stay readable across compatible class changes.
     */
    private static final long serialVersionUID = -123694402450967567L;

    public String icon;
    public String code;
    /**
     * 支付渠道标识
     */
    public String channel;
    /**
     * 支付渠道名字
     */
    public String pay_type;
    /**
     * 支付选择框是否被选中
     */
    public Boolean checked = false;

}
