/*
 * Body of the change-number request: the new number and its SMS code, built by
 * ModifyPhoneNumActvity.submit.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;

/**
 * 修改手机号body.
 */

public class ModifyPhoneBody implements Serializable {

    private static final long serialVersionUID = -2235287160745092375L;
    /**
     * 新手机号.
     */
    public String mobile;

    /**
     * 短信验证码.
     */
    public String code;

    public ModifyPhoneBody(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
