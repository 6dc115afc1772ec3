package com.eltera.customer.business.discount_coupon.bean;

/**
 * Posted when the used tab is chosen; as a UsedTabEvent it reaches the used list.
 */
public class CouponUsedTabEvent extends UsedTabEvent {
}
