/*
 * Holds one cleaning order's detail in private fields behind getters and setters that have no
 * logic; every value is stored and returned as given. Dates, duration and price are text. The
 * flags and the score are primitives that read false or 0 when unset, and process holds the
 * order's steps.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one cleaning order. is_remark: 0 or 2 hides the evaluate button (2 = evaluated). Lists may be null.
 */
public class CleaningDetailResp implements Serializable {
    private int id;
    private String status;
    private String type;
    /**
     * created_at and plan_date are stored unparsed, in whatever format the answer carries.
     */
    private String created_at;
    private String plan_date;
    /**
     * duration_text is display text; no length in minutes or hours is kept.
     */
    private String duration_text;
    private String area;
    /**
     * price is a string, so any arithmetic needs parsing first.
     */
    private String price;
    private String note;
    private boolean allow_cancel;
    private int is_remark;
    private int evaluate_score;
    private String evaluate_desc;
    private List<CleaningRespProcessBean> process;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public void setPlan_date(String plan_date) {
        this.plan_date = plan_date;
    }

    public String getDuration_text() {
        return duration_text;
    }

    public void setDuration_text(String duration_text) {
        this.duration_text = duration_text;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isAllow_cancel() {
        return allow_cancel;
    }

    public void setAllow_cancel(boolean allow_cancel) {
        this.allow_cancel = allow_cancel;
    }

    public int getIs_remark() {
        return is_remark;
    }

    public void setIs_remark(int is_remark) {
        this.is_remark = is_remark;
    }

    public int getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(int evaluate_score) {
        this.evaluate_score = evaluate_score;
    }

    public String getEvaluate_desc() {
        return evaluate_desc;
    }

    public void setEvaluate_desc(String evaluate_desc) {
        this.evaluate_desc = evaluate_desc;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show in this object.
     */
    public List<CleaningRespProcessBean> getProcess() {
        return process;
    }

    /**
     * Keeps the caller's list as it is; a later change to that list changes this detail too.
     */
    public void setProcess(List<CleaningRespProcessBean> process) {
        this.process = process;
    }
}
