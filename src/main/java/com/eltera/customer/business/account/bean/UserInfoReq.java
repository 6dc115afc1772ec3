/*
 * Same four fields as ModifySettingsBody, public and assigned directly, since only the default
 * constructor exists.
 */
package com.eltera.customer.business.account.bean;

import java.io.Serializable;

/**
 * 个人中心维护 request. Fields left null are not changed.
 */
public class UserInfoReq implements Serializable {

    private static final long serialVersionUID = 1398305416627092771L;
    public String nickname;
    public String avatar;
    public String gender;
    public String constellation;
}
