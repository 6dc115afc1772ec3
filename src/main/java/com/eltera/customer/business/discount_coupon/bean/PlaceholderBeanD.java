package com.eltera.customer.business.discount_coupon.bean;

/**
 * desc:  占位模型 D
 *
 **/

public class PlaceholderBeanD {
}
