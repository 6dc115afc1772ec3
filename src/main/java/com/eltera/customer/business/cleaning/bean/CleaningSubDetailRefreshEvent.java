/*
 * Serializable event object whose public field holds the CleaningDetailResp passed to its
 * constructor.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

public class CleaningSubDetailRefreshEvent implements Serializable {
    public CleaningDetailResp data;

    public CleaningSubDetailRefreshEvent(CleaningDetailResp data) {
        this.data = data;
    }
}
