package com.eltera.customer.business.discount_coupon.bean;

/**
 * Posted when the usable tab is chosen; as a ScrollToTopEvent it reaches the usable list.
 */
public class CouponNoUseTabEvent extends ScrollToTopEvent {
}
