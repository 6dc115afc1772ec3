package com.eltera.customer.business.discount_coupon.bean;

/**
 * Posted when the expired tab is chosen; as an OutUseTabEvent it reaches the expired list.
 */
public class CouponOutUseTabEvent extends OutUseTabEvent {
}
