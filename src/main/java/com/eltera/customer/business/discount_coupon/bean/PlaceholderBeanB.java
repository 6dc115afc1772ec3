package com.eltera.customer.business.discount_coupon.bean;

/**
 * desc:  占位模型 B
 *
 **/

public class PlaceholderBeanB {
}
