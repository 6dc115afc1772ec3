/*
 * A second-level repair category: an int id, a name and an image URL string, all stored as given.
 */
package com.eltera.customer.business.repair.bean;

import java.io.Serializable;

/**
 * A second-level repair category; its id is sent as the chosen category.
 */
public class RepairInitDataRespCategoryChild implements Serializable {
    private int id;
    private String name;
    /**
     * The URL is not validated and may be null or empty.
     */
    private String img_url;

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

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
