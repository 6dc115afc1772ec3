/*
 * Serializable value object holding a single public int id, set once at construction.
 */
package com.eltera.customer.business.complain.bean;

import java.io.Serializable;

public class ComplainDetailRefreshEvent implements Serializable {
    public int id;

    public ComplainDetailRefreshEvent(int id) {
        this.id = id;
    }
}
