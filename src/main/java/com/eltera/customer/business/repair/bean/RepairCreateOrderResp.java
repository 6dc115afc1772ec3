/*
 * Holds the int id of a new repair order; it reads 0 until set.
 */
package com.eltera.customer.business.repair.bean;

import java.io.Serializable;

/**
 * Answer to creating a repair order; id is the new order.
 */
public class RepairCreateOrderResp implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
