/*
 * Carries the typed coupon code, which is set through the constructor; the field is public, so it
 * can still be changed afterwards.
 */
package com.eltera.customer.business.discount_coupon.bean;

import java.io.Serializable;

/**
 * Body for binding a coupon by the code the user typed.
 */
public class BindCouponBody implements Serializable {

    /**
     * Fixing serialVersionUID keeps serialized copies readable as long as the class's fields are
     * unchanged.
     */
    private static final long serialVersionUID = -870118637434916129L;
    public String couponCode;

    public BindCouponBody(String couponCode) {
        this.couponCode = couponCode;
    }
}
