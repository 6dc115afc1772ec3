/*
 * Holds one contract change order: id, title and type, the room and customer, the planned date, a
 * note, whether it may be cancelled, three money amounts, a count and the progress steps. Every
 * value is passed through exactly as received, with no parsing or validation, and all but
 * allow_cancel and process are strings. Getters return stored references, including the process
 * list.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one contract change order (continue C, exchange E or back B). id is the change id sent back to cancel it. The money fields are amounts as text. process may be null.
 */
public class CEBWorkOrderDetailResp implements Serializable {
    /**
     * Unlike the int ids used by most other types here, this id is a string and stays null until
     * set.
     */
    private String id;
    private String title;
    /**
     * type is a string code, so compare it with equals rather than ==.
     */
    private String type;
    private String created_at;
    private String room_address;
    private String customer_name;
    private String customer_mobile;
    private String plan_date;
    private String note;
    /**
     * A primitive boolean reads false until set, so a detail with no flag appears not cancellable.
     */
    private boolean allow_cancel;
    /**
     * The three amounts are strings and need parsing before any arithmetic; for example new
     * BigDecimal("1200.50") keeps the cents exactly.
     */
    private String remain_deposit;
    private String activity_withhold;
    private String remain_rent;
    /**
     * count is text like the amounts, and no numeric range is enforced here.
     */
    private String count;
    /**
     * This is null until set and keeps the order received; getProcess returns this same list.
     */
    private List<ProcessBean> process;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getRoom_address() {
        return room_address;
    }

    public void setRoom_address(String room_address) {
        this.room_address = room_address;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public void setPlan_date(String plan_date) {
        this.plan_date = plan_date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean getAllow_cancel() {
        return allow_cancel;
    }

    public void setAllow_cancel(boolean allow_cancel) {
        this.allow_cancel = allow_cancel;
    }

    public String getRemain_deposit() {
        return remain_deposit;
    }

    public void setRemain_deposit(String remain_deposit) {
        this.remain_deposit = remain_deposit;
    }

    public String getActivity_withhold() {
        return activity_withhold;
    }

    public void setActivity_withhold(String activity_withhold) {
        this.activity_withhold = activity_withhold;
    }

    public String getRemain_rent() {
        return remain_rent;
    }

    public void setRemain_rent(String remain_rent) {
        this.remain_rent = remain_rent;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ProcessBean> getProcess() {
        return process;
    }

    public void setProcess(List<ProcessBean> process) {
        this.process = process;
    }

    /**
     * One step of the change order.
     */
    public static class ProcessBean implements Serializable {
        /**
         * Unlike the other process beans, which have desc and acceptance_time, this one has note
         * and date, so code written for one shape does not carry over.
         */
        private String title;
        private String note;
        private String date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
