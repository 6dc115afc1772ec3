package com.eltera.customer.business.discount_coupon.bean;

/**
 * Refreshes the usable coupon list (DicountCouponNoUseFragment) after a coupon was added.
 */
public class ExchangeSuccessEvent {
}
