/*
 * Holds one public, mutable string, set by the constructor and writable directly.
 */
package com.eltera.customer.business.discount_coupon.bean;

public class LabelHolder {
    public String text;

    public LabelHolder(String text) {
        this.text = text;
    }
}
