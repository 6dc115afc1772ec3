/*
 * Holds one contract's room address and number together with a list of DataBean installments.
 * Every installment value is kept as text, and the whole tree is Serializable, so it can be
 * written out in one piece.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Remaining payment plan of one contract.
 */
public class PaymentScheduleResp implements Serializable {
    private String room_address;
    private String number;
    /**
     * This is null until set; installments keep the order received, and nothing here sorts them by
     * pay_date.
     */
    private List<DataBean> data;

    public String getRoom_address() {
        return room_address;
    }

    public void setRoom_address(String room_address) {
        this.room_address = room_address;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One installment.
     */
    public static class DataBean implements Serializable {
        private String title;
        /**
         * pay_date is a string, so sorting by it only matches date order when every value uses the
         * same fixed-width format.
         */
        private String pay_date;
        private String rent_cycle;
        /**
         * The price is text; parse it first, for example new BigDecimal("2800.00"), before adding
         * installments together.
         */
        private String price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getRent_cycle() {
            return rent_cycle;
        }

        public void setRent_cycle(String rent_cycle) {
            this.rent_cycle = rent_cycle;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
