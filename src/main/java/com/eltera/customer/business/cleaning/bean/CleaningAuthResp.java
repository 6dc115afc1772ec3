/*
 * Serializable response bean holding one string, auth_state_des, behind a plain getter and setter.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

public class CleaningAuthResp implements Serializable {
    private String auth_state_des;

    public String getAuth_state_des() {
        return auth_state_des;
    }

    public void setAuth_state_des(String auth_state_des) {
        this.auth_state_des = auth_state_des;
    }
}
