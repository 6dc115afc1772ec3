/*
 * A pair of strings, title and date, stored without parsing or checks.
 */
package com.eltera.customer.business.repair.bean;

import java.io.Serializable;

/**
 * A selectable repair date: date is shown in the picker, title marks the entry that gets the durations.
 */
public class RepairInitDataRespOption implements Serializable {
    private String title;
    /**
     * date stays text, so comparing two options by it only works when their formats match.
     */
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
