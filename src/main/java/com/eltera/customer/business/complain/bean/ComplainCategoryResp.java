/*
 * A two-level tree of complaint categories. Each top entry has an id, a name and a list of
 * ChildBean sub-entries, and each sub-entry adds its own advice text. The fields are public and
 * also have getters and setters, so both routes read and write the same state.
 */
package com.eltera.customer.business.complain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A complaint category (a tab) with its sub-categories.
 */
public class ComplainCategoryResp implements Serializable {
    public int id;
    public String name;
    /**
     * Not initialised here, so it is null until set; check it before iterating. getChild returns
     * the stored list itself, not a copy.
     */
    public List<ChildBean> child;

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

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * A sub-category; advice is the hint text shown under its name.
     */
    public static class ChildBean implements Serializable {
        /**
         * This is a separate int id from the parent's id, so a sub-category can be picked out
         * without knowing its parent.
         */
        public int id;
        public String name;
        public String advice;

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

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }
    }
}
