/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.eltera.customer.business.discount_coupon.bean;

public class PlaceholderBeanE {
}
