/*
 * Carries a submitted evaluation to its listeners: the evaluation type, the id of the evaluated
 * order and a message, all set once through the constructor.
 */
package com.eltera.customer.event;

import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

/**
 * @ 文件描述：评价事件（评价提交成功后发出）
 */
@Keep
public class EvaluateEvent implements Serializable {

    /** 评价类型：repair / cleaning / feedback */
    public String type;
    /** 被评价的单号 */
    public String id;
    /** 事件消息 */
    public String message;

    public EvaluateEvent(String type, String id, String message) {
        this.type = type;
        this.id = id;
        this.message = message;
    }
}
