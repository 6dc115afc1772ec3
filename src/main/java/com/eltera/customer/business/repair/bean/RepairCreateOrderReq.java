package com.eltera.customer.business.repair.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one order request: an int category id plus area, appointment date, appointment duration,
 * description and image list. Dates and durations are plain strings that are stored without
 * parsing or checks.
 */
public class RepairCreateOrderReq implements Serializable {

    /**
     * An int that defaults to 0 when never set, so an unset id cannot be told apart from an
     * explicit 0.
     */
    private int category_id;
    private String repair_area;
    /**
     * Stored as given; no date format is checked or enforced here.
     */
    private String appoint_date;
    private String appoint_duration;
    private String describe;
    private List<String> images;

    public String getRepair_area() {
        return repair_area;
    }

    public void setRepair_area(String repair_area) {
        this.repair_area = repair_area;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getAppoint_date() {
        return appoint_date;
    }

    public void setAppoint_date(String appoint_date) {
        this.appoint_date = appoint_date;
    }

    public String getAppoint_duration() {
        return appoint_duration;
    }

    public void setAppoint_duration(String appoint_duration) {
        this.appoint_duration = appoint_duration;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        // Stores the caller's list by reference rather than a copy.
        this.images = images;
    }
}
