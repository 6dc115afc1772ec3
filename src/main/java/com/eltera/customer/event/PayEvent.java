/*
 * Serializable outer class holding nothing but two nested static Serializable classes, neither
 * with fields, so each nested instance is identified only by its class.
 */
package com.eltera.customer.event;

import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

/**
 * @ 文件描述：支付事件
 */
@Keep
public class PayEvent implements Serializable {
    private static final long serialVersionUID = -6537464946964302535L;

    /** 租房账单支付事件 */
    public static class BillRentPayEvent implements Serializable {
        private static final long serialVersionUID = 318323125572833407L;
    }

    /** 生活账单支付事件 */
    public static class BillLivingPayEvent implements Serializable {
        private static final long serialVersionUID = -7143143650959910940L;
    }
}
