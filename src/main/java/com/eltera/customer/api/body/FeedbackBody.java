/*
 * Bundles the feedback type, the feedback text and a list of image strings into one serializable
 * request body.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;
import java.util.List;

/**
 * 意见反馈body.
 */

public class FeedbackBody implements Serializable {

    private static final long serialVersionUID = -3561550354999300301L;
    /**
     * 问题类型
     */
    public String proposal_type;

    /**
     * 问题内容
     */
    public String proposal_content;

    public List<String> images;


    /**
     * The images list is kept by reference, so edits made to it after construction change what is
     * sent.
     */
    public FeedbackBody(String proposal_type, String proposal_content, List<String> images) {
        this.proposal_type = proposal_type;
        this.proposal_content = proposal_content;
        this.images = images;
    }
}
