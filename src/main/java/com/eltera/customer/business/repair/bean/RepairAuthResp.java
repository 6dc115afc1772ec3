/*
 * Holds one string, auth_state_des, with a getter and a setter; it stays null until it is set.
 */
package com.eltera.customer.business.repair.bean;

import java.io.Serializable;

public class RepairAuthResp implements Serializable {

    private String auth_state_des;

    public String getAuth_state_des() {
        return auth_state_des;
    }

    public void setAuth_state_des(String auth_state_des) {
        this.auth_state_des = auth_state_des;
    }
}
