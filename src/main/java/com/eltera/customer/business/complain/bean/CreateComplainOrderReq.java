/*
 * Request body for filing a complaint: the chosen category, a free-text note and a list of image
 * URL strings. Setters store the values as given, with no checks.
 */
package com.eltera.customer.business.complain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Request to create a complaint. images holds the uploaded image URLs and may be null.
 */
public class CreateComplainOrderReq implements Serializable {
    /**
     * This is a string, while the ids in ComplainCategoryResp are ints, so callers convert; for
     * example String.valueOf(7) gives "7".
     */
    public String category_id;
    public String note;
    /**
     * The list reference is stored as passed in, so later changes to the caller's list show up
     * here.
     */
    public List<String> images;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
