/*
 * Holds a phone number plus a ccc value for requesting an SMS verification code.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;

/**
 * 发送验证码.
 */

public class SendVerifyCodeBody implements Serializable {


    private static final long serialVersionUID = -4119818204532542319L;
    /**
     * 手机号.
     */
    public String mobile;

    public String ccc;

    /**
     * The one-argument form fills ccc with "86" through the two-argument constructor.
     */
    public SendVerifyCodeBody(String mobile) {
        this(mobile, "86");
    }

    public SendVerifyCodeBody(String mobile, String ccc) {
        this.mobile = mobile;
        this.ccc = ccc;
    }
}
