/*
 * Holds the full record of one complaint: its two category names, timestamps, contact number,
 * note, images, evaluation and progress steps. Every field is public and also has a plain getter
 * and setter. Nothing is converted, so times and the score stay as strings. The list getters hand
 * back the stored lists, so changes made through them show in this object.
 */
package com.eltera.customer.business.complain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one complaint. evaluate_score is a number as text; is_remark 2 means evaluated. images and process may be null.
 */
public class ComplainDeitailData implements Serializable {
    public int id;
    /**
     * Status is kept as free text; no set of allowed values is enforced here.
     */
    public String status;
    public String first_category;
    public String second_category;
    public String created_at;
    public String accepted_at;
    /**
     * The mobile number is a string, so leading zeros and a leading "+" survive.
     */
    public String contact_mobile;
    public String note;
    /**
     * getImages returns this same list reference, so adding or removing through it changes this
     * object.
     */
    public List<String> images;
    /**
     * This primitive reads 0 until set, which is not the evaluated value, so an unset flag reads
     * as not evaluated.
     */
    public int is_remark;
    /**
     * The score is text. Parsing it gives a number, for example Float.parseFloat("4.5") is 4.5,
     * but "" throws NumberFormatException and null throws NullPointerException.
     */
    public String evaluate_score;
    public String evaluate_desc;
    /**
     * Steps keep the order in which they were received; nothing here sorts them by
     * acceptance_time.
     */
    public List<ProcessBean> process;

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

    public String getAccepted_at() {
        return accepted_at;
    }

    public void setAccepted_at(String accepted_at) {
        this.accepted_at = accepted_at;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getIs_remark() {
        return is_remark;
    }

    public void setIs_remark(int is_remark) {
        this.is_remark = is_remark;
    }

    public String getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(String evaluate_score) {
        this.evaluate_score = evaluate_score;
    }

    public String getEvaluate_desc() {
        return evaluate_desc;
    }

    public void setEvaluate_desc(String evaluate_desc) {
        this.evaluate_desc = evaluate_desc;
    }

    public List<ProcessBean> getProcess() {
        return process;
    }

    public void setProcess(List<ProcessBean> process) {
        this.process = process;
    }

    /**
     * One step of the complaint's progress. desc may be empty.
     */
    public static class ProcessBean implements Serializable {
        /**
         * This has the same three fields as CleaningRespProcessBean and RepairRespProcessBean, but
         * it is a separate type with public fields, so instances of one cannot be used as another.
         */
        public String title;
        public String desc;
        public String acceptance_time;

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
}
