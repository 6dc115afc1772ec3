/*
 * Holds one contract: id, number, address, status, three dates, monthly price, a preview URL and a
 * list of ButtonsBean menu entries. The outer class and the nested ButtonsBean both implement
 * Serializable, so the whole object, buttons included, can be written out in one piece, such as an
 * Intent extra. Values are stored as given and nothing is derived or checked.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One contract of the tenant. Passed between screens as Serializable. buttons may be null.
 */
public class ContractListResp implements Serializable {
    /**
     * The id is an int and reads 0 until set.
     */
    private int id;
    private String number;
    private String address;
    private String status;
    /**
     * All three dates are strings, and nothing checks that start_date comes before end_date.
     */
    private String sign_date;
    private String start_date;
    private String end_date;
    /**
     * The monthly price is text and must be parsed before any calculation, for example new
     * BigDecimal("3500.00").
     */
    private String month_price;
    /**
     * The URL is stored without validation, so it may be null or empty.
     */
    private String electronic_preview_url;
    /**
     * This is null until set, so check it before iterating; getButtons returns this same list, not
     * a copy.
     */
    private List<ButtonsBean> buttons;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getMonth_price() {
        return month_price;
    }

    public void setMonth_price(String month_price) {
        this.month_price = month_price;
    }

    public String getElectronic_preview_url() {
        return electronic_preview_url;
    }

    public void setElectronic_preview_url(String electronic_preview_url) {
        this.electronic_preview_url = electronic_preview_url;
    }

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    /**
     * A menu entry of a contract: icon and url may be empty; id is the change order it opens.
     */
    public static class ButtonsBean implements Serializable {
        /**
         * The id reads 0 until set, so an entry with no id cannot be told apart from id 0.
         */
        private int id;
        private String name;
        private String icon;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
