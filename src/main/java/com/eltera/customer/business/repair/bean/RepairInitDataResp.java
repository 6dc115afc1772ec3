package com.eltera.customer.business.repair.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups four lists that are all null until set. The element type of repair_space is the type
 * RepairAreaAdapter renders. The element type of repair_category is the type CategoryListAdapter
 * casts title-row data to.
 */
public class RepairInitDataResp implements Serializable {

    private List<RepairInitDataRespSpace> repair_space;
    private List<RepairInitDataRespCategory> repair_category;
    /**
     * Elements are RepairInitDataRespOption, a type that neither adapter here reads.
     */
    private List<RepairInitDataRespOption> option_date;
    /**
     * Plain strings, stored as given.
     */
    private List<String> duration;

    public List<RepairInitDataRespSpace> getRepair_space() {
        return repair_space;
    }

    public void setRepair_space(List<RepairInitDataRespSpace> repair_space) {
        this.repair_space = repair_space;
    }

    public List<RepairInitDataRespCategory> getRepair_category() {
        return repair_category;
    }

    public void setRepair_category(List<RepairInitDataRespCategory> repair_category) {
        this.repair_category = repair_category;
    }

    public List<RepairInitDataRespOption> getOption_date() {
        return option_date;
    }

    public void setOption_date(List<RepairInitDataRespOption> option_date) {
        this.option_date = option_date;
    }

    public List<String> getDuration() {
        return duration;
    }

    public void setDuration(List<String> duration) {
        this.duration = duration;
    }
}
