/*
 * Serializable request bean for a dissatisfied rating, holding a reason, a free-text note and a
 * list of image strings, each with a getter and setter.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;
import java.util.List;

public class CreateCleaningAppraiseDissatisfiedReq implements Serializable {
    private String feedback_reason;
    private String feedback_note;
    /**
     * setImages keeps the caller's list reference, so later changes to that list show through
     * here.
     */
    private List<String> images;

    public String getFeedback_reason() {
        return feedback_reason;
    }

    public void setFeedback_reason(String feedback_reason) {
        this.feedback_reason = feedback_reason;
    }

    public String getFeedback_note() {
        return feedback_note;
    }

    public void setFeedback_note(String feedback_note) {
        this.feedback_note = feedback_note;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
