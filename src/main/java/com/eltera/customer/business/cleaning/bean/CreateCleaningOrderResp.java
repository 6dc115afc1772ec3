/*
 * Holds the single int id returned for a new cleaning order; it reads 0 until set, so an unset id
 * looks the same as an id of 0.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

/**
 * Answer to creating a cleaning order; id is the new order, opened in the detail screen.
 */
public class CreateCleaningOrderResp implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
