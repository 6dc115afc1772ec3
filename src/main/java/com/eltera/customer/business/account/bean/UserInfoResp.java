/*
 * Carries UserInfoReq's four fields plus mobile; all are public strings that stay null when
 * nothing sets them.
 */
package com.eltera.customer.business.account.bean;

import java.io.Serializable;

/**
 * 个人中心维护 answer: the user's info after the change.
 */
public class UserInfoResp implements Serializable {

    private static final long serialVersionUID = -4671339540216180833L;
    public String nickname;
    public String avatar;
    public String gender;
    public String constellation;
    public String mobile;
}
