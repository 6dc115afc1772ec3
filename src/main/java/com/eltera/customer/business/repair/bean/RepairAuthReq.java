/*
 * Carries one int task_id; it reads 0 until set, and the setter accepts any value.
 */
package com.eltera.customer.business.repair.bean;

import java.io.Serializable;

/**
 * Request to grant the repairer access to one repair task, named by its task_id.
 */
public class RepairAuthReq implements Serializable {
    private int task_id;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }
}
