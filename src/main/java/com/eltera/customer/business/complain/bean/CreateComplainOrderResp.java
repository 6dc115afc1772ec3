/*
 * Holds the id of a newly created complaint as a string; it stays null until set, and nothing here
 * checks that it is numeric.
 */
package com.eltera.customer.business.complain.bean;

import java.io.Serializable;

/**
 * Answer to creating a complaint; id is the new complaint's id as decimal text.
 */
public class CreateComplainOrderResp implements Serializable {
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
