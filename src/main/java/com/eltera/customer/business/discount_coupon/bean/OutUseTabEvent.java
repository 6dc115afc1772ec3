package com.eltera.customer.business.discount_coupon.bean;

/**
 * Tells DicountCouponOutUseFragment that its tab is showing: the first one loads the list.
 */
public class OutUseTabEvent {
}
