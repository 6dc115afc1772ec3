/*
 * Serializable request bean carrying a suite id and a close flag; CleaningBiweeklyItemCell fills
 * it from its switch before calling manageBiweekly.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

public class CleaningBiweeklyManageReq implements Serializable {
    /**
     * Set to 0 when the switch is turned on and 1 when it is turned off.
     */
    private int close;
    private int suite_id;

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public int getSuite_id() {
        return suite_id;
    }

    public void setSuite_id(int suite_id) {
        this.suite_id = suite_id;
    }
}
