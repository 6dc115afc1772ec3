/*
 * Serializable response bean pairing a description string with one suite record.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

public class CleaningBiweeklyStatusResp implements Serializable {
    private String biweekly_desc;
    /**
     * CleaningBiweeklyItemCell binds this suite type, reading its id, address and biweekly status.
     */
    private CleaningBiweeklyStatusRespSuite suite_info;

    public String getBiweekly_desc() {
        return biweekly_desc;
    }

    public void setBiweekly_desc(String biweekly_desc) {
        this.biweekly_desc = biweekly_desc;
    }

    public CleaningBiweeklyStatusRespSuite getSuite_info() {
        return suite_info;
    }

    public void setSuite_info(CleaningBiweeklyStatusRespSuite suite_info) {
        this.suite_info = suite_info;
    }
}
