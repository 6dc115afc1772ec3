/*
 * Plain holder for one suite: id, address and the biweekly switch, each behind a getter and setter
 * with no logic. An unset id reads 0 and an unset switch reads false.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

/**
 * One suite of the biweekly cleaning settings; biweekly_status is the switch state.
 */
public class CleaningBiweeklyStatusRespSuite implements Serializable {
    private int id;
    private String address;
    private boolean biweekly_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isBiweekly_status() {
        return biweekly_status;
    }

    public void setBiweekly_status(boolean biweekly_status) {
        this.biweekly_status = biweekly_status;
    }
}
