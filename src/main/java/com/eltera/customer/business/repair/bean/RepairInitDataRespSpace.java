/*
 * A repair area title with a list of tag strings, stored as given.
 */
package com.eltera.customer.business.repair.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A repair area (e.g. a room) with its tag texts.
 */
public class RepairInitDataRespSpace implements Serializable {
    private String title;
    /**
     * This is null until set; getDatas returns this same list, not a copy.
     */
    private List<String> datas;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }
}
