/*
 * Holds the summary of one complaint: id, status, the two category names and creation time, a
 * subset of the fields in ComplainDeitailData. It extends BaseBean and carries the @Parcelable
 * annotation from com.baoyz.pg. Getters and setters only store and return values.
 */
package com.eltera.customer.business.complain.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

/**
 * One complaint in a list page of ComplainListData. Unset fields read as 0 or null.
 */
@Parcelable
public class ComplainListResp extends BaseBean {
    /**
     * This id is an int, while CreateComplainOrderResp.id is a string. Matching a new complaint to
     * a list row therefore needs a conversion, for example Integer.parseInt("42") gives 42.
     */
    public int id;
    public String status;
    public String first_category;
    public String second_category;
    /**
     * The creation time stays a string, so any sorting of rows by it depends on the text format.
     */
    public String created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFirst_category() {
        return first_category;
    }

    public void setFirst_category(String first_category) {
        this.first_category = first_category;
    }

    public String getSecond_category() {
        return second_category;
    }

    public void setSecond_category(String second_category) {
        this.second_category = second_category;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
