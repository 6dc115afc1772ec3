package com.eltera.customer.business.repair.bean;

import java.io.Serializable;

/**
 * Wraps a RepairDetailResp reference, which is set once in the constructor.
 */
public class RepairSubDetailRefreshEvent implements Serializable {

    public RepairDetailResp data;

    public RepairSubDetailRefreshEvent(RepairDetailResp data) {
        this.data = data;
    }
}
