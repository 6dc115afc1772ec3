/*
 * Holds one row of the cleaning order list with no logic of its own: order state and type, times
 * kept as text, the assigned cleaner's name and number, and the authorisation state with its text.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

/**
 * One cleaning order in the list. auth_status: 0 none, 1 waiting for authorisation, 2 authorised.
 */
public class CleaningRespListBean implements Serializable {
    private int id;
    private String status;
    private String type;
    private String created_at;
    private String effective_time;
    private String clean_name;
    /**
     * The cleaner's number is a string here, unlike the long mobile of CleaningInitDataResp, so it
     * keeps whatever form it arrives in.
     */
    private String clean_mobile;
    /**
     * An unset value reads 0, the same as no authorisation.
     */
    private int auth_status;
    /**
     * auth_desc is separate text; this class does not derive it from auth_status.
     */
    private String auth_desc;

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

    public String getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public String getClean_name() {
        return clean_name;
    }

    public void setClean_name(String clean_name) {
        this.clean_name = clean_name;
    }

    public String getClean_mobile() {
        return clean_mobile;
    }

    public void setClean_mobile(String clean_mobile) {
        this.clean_mobile = clean_mobile;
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
}
