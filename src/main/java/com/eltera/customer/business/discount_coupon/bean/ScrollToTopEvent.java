package com.eltera.customer.business.discount_coupon.bean;

/**
 * Scrolls the usable coupon list to the top and drops its selection popup.
 */
public class ScrollToTopEvent {
}
