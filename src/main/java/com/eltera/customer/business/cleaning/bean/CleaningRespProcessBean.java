/*
 * Holds one progress entry of a cleaning order as three strings kept exactly as received. Getters
 * and setters only store and return them, with no parsing or checks, so acceptance_time stays text
 * and any field is null until it is set.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

/**
 * One step of a cleaning order's progress. desc may be empty.
 */
public class CleaningRespProcessBean implements Serializable {
    private String title;
    private String desc;
    private String acceptance_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAcceptance_time() {
        return acceptance_time;
    }

    public void setAcceptance_time(String acceptance_time) {
        this.acceptance_time = acceptance_time;
    }
}
