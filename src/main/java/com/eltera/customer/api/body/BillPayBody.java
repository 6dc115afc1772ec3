/*
 * Holds an order code and a payment channel together as one serializable request body.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;

public class BillPayBody implements Serializable {
    private static final long serialVersionUID = -8450342907087143564L;
    /**
     * 订单编号.
     */
    public String code;

    /**
     * 支付渠道.
     */
    public String channel;

    /**
     * Both values are stored as passed, with no checks.
     */
    public BillPayBody(String code, String channel) {
        this.code = code;
        this.channel = channel;
    }
}
