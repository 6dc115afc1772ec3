/*
 * Pairs a number with the image code typed for it; ModifyPhoneNumActvity sends the current number
 * to verifyPhone and the new one to checkImgCode.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;

/**
 * 图片验证码校验body (also sent to check the old mobile number).
 */

public class VertifyImgCodeBody implements Serializable {

    private static final long serialVersionUID = 4619725011939043772L;
    /**
     * 手机号.
     */
    public String mobile;

    /**
     * 图片验证码.
     */
    public String img_code;

    public VertifyImgCodeBody(String mobile, String img_code) {
        this.mobile = mobile;
        this.img_code = img_code;
    }
}
