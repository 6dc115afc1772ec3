package com.eltera.customer.business.repair.bean;

import java.io.Serializable;

/**
 * Carries only an int id, fixed at construction.
 */
public class RepairDetailRefreshEvent implements Serializable {

    public int id;

    public RepairDetailRefreshEvent(int id) {
        this.id = id;
    }
}
