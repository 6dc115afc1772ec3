/*
 * Holds the full record of one repair. Its first sixteen fields repeat those of
 * RepairListRespListBean with the same names and types, and it adds evaluate_score, evaluate_desc,
 * images and process. The two classes share no parent, so a field added to or changed in one must
 * be changed in the other by hand. Timestamps and dates are plain strings that are never parsed
 * here. Every setter stores its argument as given, and list setters keep the caller's list by
 * reference.
 */
package com.eltera.customer.business.repair.bean;

import java.io.Serializable;
import java.util.List;

public class RepairDetailResp implements Serializable {

    private int id;
    private String first_category;
    private String second_category;
    private String created_at;
    private String repair_area;
    private String note;
    private String status;
    /**
     * A boolean, whereas is_remark below is an int, so the two flags are read and set differently.
     */
    private boolean is_cancel;
    /**
     * An int, so an unset value reads as 0.
     */
    private int is_remark;
    private String expect_finish_date;
    private String finish_title;
    private String executor_name;
    private String executor_mobile;
    private String finish_at;
    /**
     * An int status paired with auth_desc; this class sets no rule linking the two, and either may
     * be set alone.
     */
    private int auth_status;
    private String auth_desc;
    /**
     * Defaults to 0 when never set; this class sets no range for the score.
     */
    private int evaluate_score;
    private String evaluate_desc;
    /**
     * Null until it is set, so callers must check it before iterating.
     */
    private List<String> images;
    /**
     * Each entry is a RepairRespProcessBean; the list is null until set and keeps whatever order
     * the caller supplied.
     */
    private List<RepairRespProcessBean> process;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getRepair_area() {
        return repair_area;
    }

    public void setRepair_area(String repair_area) {
        this.repair_area = repair_area;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(boolean is_cancel) {
        this.is_cancel = is_cancel;
    }

    public int getIs_remark() {
        return is_remark;
    }

    public void setIs_remark(int is_remark) {
        this.is_remark = is_remark;
    }

    public String getExpect_finish_date() {
        return expect_finish_date;
    }

    public void setExpect_finish_date(String expect_finish_date) {
        this.expect_finish_date = expect_finish_date;
    }

    public String getFinish_title() {
        return finish_title;
    }

    public void setFinish_title(String finish_title) {
        this.finish_title = finish_title;
    }

    public String getExecutor_name() {
        return executor_name;
    }

    public void setExecutor_name(String executor_name) {
        this.executor_name = executor_name;
    }

    public String getExecutor_mobile() {
        return executor_mobile;
    }

    public void setExecutor_mobile(String executor_mobile) {
        this.executor_mobile = executor_mobile;
    }

    public String getFinish_at() {
        return finish_at;
    }

    public void setFinish_at(String finish_at) {
        this.finish_at = finish_at;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public String getAuth_desc() {
        return auth_desc;
    }

    public void setAuth_desc(String auth_desc) {
        this.auth_desc = auth_desc;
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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<RepairRespProcessBean> getProcess() {
        return process;
    }

    public void setProcess(List<RepairRespProcessBean> process) {
        this.process = process;
    }
}
