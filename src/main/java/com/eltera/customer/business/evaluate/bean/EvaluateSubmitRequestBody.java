/*
 * Carries one evaluation submission as public fields: a type, the task id, an integer score, the
 * chosen feedback reasons and a free-text note, parcelable through the annotation.
 */
package com.eltera.customer.business.evaluate.bean;

import com.baoyz.pg.Parcelable;

import java.util.List;

/**
 * 提交评价请求体
 */
@Parcelable
public class EvaluateSubmitRequestBody {
    public String type;
    public String task_id;
    public int evaluate_score;
    public List<String> feedback_reason;
    public String feedback_note;

    /**
     * Fields are assigned as given; the reason list is stored by reference, not copied.
     */
    public EvaluateSubmitRequestBody(String type, String task_id, int evaluate_score, List<String> feedback_reason, String feedback_note) {
        this.type = type;
        this.task_id = task_id;
        this.evaluate_score = evaluate_score;
        this.feedback_reason = feedback_reason;
        this.feedback_note = feedback_note;
    }
}
