/*
 * Serializable request bean for creating a cleaning order, holding mobile, service date, duration,
 * area and note as strings with no parsing or validation here.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

public class CreateCleaningOrderReq implements Serializable {
    private String mobile;
    /**
     * Kept as text, so the date and duration formats are fixed by whoever sets the field and
     * whoever reads the request.
     */
    private String server_date;
    private String duration;
    private String cleaning_area;
    private String cleaning_note;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServer_date() {
        return server_date;
    }

    public void setServer_date(String server_date) {
        this.server_date = server_date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCleaning_area() {
        return cleaning_area;
    }

    public void setCleaning_area(String cleaning_area) {
        this.cleaning_area = cleaning_area;
    }

    public String getCleaning_note() {
        return cleaning_note;
    }

    public void setCleaning_note(String cleaning_note) {
        this.cleaning_note = cleaning_note;
    }
}
