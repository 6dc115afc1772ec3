/*
 * Serializable object carrying one message string, with LOGIN, LOGOUT and CANCEL defined as its
 * values; the constructor maps null to an empty string, so new LoginEvent(null).message equals "".
 */
package com.eltera.customer.event;

import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

/**
 * @ 文件描述：登陆事件
 */
@Keep
public class LoginEvent implements Serializable {
    private static final long serialVersionUID = 4057474034957558334L;

    public static final String LOGIN = "login"; // 登录
    public static final String LOGOUT = "logout"; // 登出
    public static final String CANCEL = "cancel"; // 取消登录

    /** 消息 */
    public String message;

    public LoginEvent(String message) {
        this.message = (message == null) ? "" : message;
    }
}
