/*
 * Profile of the signed-in user as plain public fields, serializable together with its nested
 * RongLian IM account.
 */
package com.eltera.customer.business.login;

import java.io.Serializable;

/**
 * 用户信息
 *
 */
public class UserBean implements Serializable {

    private static final long serialVersionUID = -8057282303274294019L;

    public String nickname;

    public String gender;

    public String avatar;

    /**
     * 用户当前所住房源位置信息
     */
    public String city, room_address, suite_address;

    public String human_card;  //申请的身份证

    public String human_mobile;  //申请租户的手机号

    public String human_name;  //申请租户的姓名

    /**
     * These boxed flags may be null; unboxing null into a boolean throws NullPointerException.
     */
    public Boolean is_customer;  //是否是租户

    public Boolean is_landlord;  //是否是房东

    public String mobile;

    public String balance;

    public String constellation;  //用户星座

    public RongLian ronglian;  //融联 IM

    /**
     * Must be Serializable as well, otherwise serializing a UserBean with ronglian set fails.
     */
    public static class RongLian implements Serializable {
        private static final long serialVersionUID = 5166581458215697221L;
        public String user_id;
        public String user_name;
    }
}
