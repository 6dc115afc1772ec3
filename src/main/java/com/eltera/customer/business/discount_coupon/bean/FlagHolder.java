/*
 * Wraps one boolean set at construction; with no setter it cannot change afterward.
 */
package com.eltera.customer.business.discount_coupon.bean;

public class FlagHolder {
    private boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
