/*
 * The first level of a two-level repair category tree: an id, a name and a list of
 * RepairInitDataRespCategoryChild entries.
 */
package com.eltera.customer.business.repair.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level repair category with its children.
 */
public class RepairInitDataRespCategory implements Serializable {
    private int id;
    private String name;
    /**
     * This is null until set; getChild returns this same list, so changes made through it show
     * here.
     */
    private List<RepairInitDataRespCategoryChild> child;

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

    public List<RepairInitDataRespCategoryChild> getChild() {
        return child;
    }

    public void setChild(List<RepairInitDataRespCategoryChild> child) {
        this.child = child;
    }
}
