package com.eltera.customer.business.discount_coupon.bean;

/**
 * Posted after a coupon code was bound. As an ExchangeSuccessEvent it reloads the usable list.
 */
public class BindCouponSuccessEvent extends ExchangeSuccessEvent {
}
