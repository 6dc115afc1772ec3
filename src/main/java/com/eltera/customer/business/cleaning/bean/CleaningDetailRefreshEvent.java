/*
 * Serializable event object carrying only an int id, fixed in the constructor.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

public class CleaningDetailRefreshEvent implements Serializable {
    public int id;

    public CleaningDetailRefreshEvent(int id) {
        this.id = id;
    }
}
