/*
 * Keeps one string behind a getter and setter; the constructor sets it, and null is stored
 * unchanged.
 */
package com.eltera.customer.business.discount_coupon.bean;

/**
 * desc:  自定义文本内容持有器
 *
 **/

public class TextHolder {
    private String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
