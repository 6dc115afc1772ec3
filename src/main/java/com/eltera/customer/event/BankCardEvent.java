/*
 * Serializable object that keeps one code string, passed to the constructor and stored in a
 * private field; NEW_CARD and UPDATE_CARD are the code values defined alongside it.
 */
package com.eltera.customer.event;

import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

/**
 * @ 文件描述：银行卡事件
 */
@Keep
public class BankCardEvent implements Serializable {
    private static final long serialVersionUID = -3982546084875601232L;

    public static final String NEW_CARD = "newCard";
    public static final String UPDATE_CARD = "updateCard";

    /** 事件码 */
    private String eventCode;

    public BankCardEvent(String eventCode) {
        this.eventCode = eventCode;
    }
}
