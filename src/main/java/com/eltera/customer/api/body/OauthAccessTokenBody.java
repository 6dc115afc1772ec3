/*
 * Builds the login request body for phone and verification-code sign-in, optionally joined with
 * third-party profile data. The three constructors differ in how the fields are set: phone and
 * code with fixed client values, every value given explicitly, or phone and code plus a
 * WechatLoginBody's profile. Profile fields start as empty strings, with sex as "0", so a plain
 * phone login leaves none of them null.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;

/**
 * 登录请求body.
 */
public class OauthAccessTokenBody implements Serializable {

    private static final long serialVersionUID = -3307040788821956406L;
    public String client_id;

    public String client_secret;

    /**
     * scope : 传空字符创
     */
    public String scope;

    /**
     * 手机号.
     */
    public String mobile;

    /**
     * 验证码.
     */
    public String verify_code;

    /**
     * 微信或者qq.
     */
    public String unionid = "";
    public String openid = "";
    public String nickname = "";
    public String sex = "0";
    public String headimgurl = "";
    public String province = "";
    public String city = "";

    /**
     * Delegates to the five-argument constructor with the fixed client values and an empty scope.
     */
    public OauthAccessTokenBody(String mobile, String verifyCode) {
        this("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", mobile, verifyCode, "");
    }

    public OauthAccessTokenBody(String client_id, String client_secret, String mobile, String verifyCode,
                                String scope) {
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.mobile = mobile;
        this.verify_code = verifyCode;
        this.scope = scope;
    }

    /**
     * Sets the client values and an empty scope directly, then copies the seven profile fields. A
     * null wechatQqLoginBody throws NullPointerException, and a null field in it replaces the
     * default.
     */
    public OauthAccessTokenBody(String mobile, String verifyCode, WechatLoginBody wechatQqLoginBody) {
        client_id = "YOUR_CLIENT_ID";
        client_secret = "YOUR_CLIENT_SECRET";
        scope = "";
        this.mobile = mobile;
        this.verify_code = verifyCode;
        this.unionid = wechatQqLoginBody.unionid;
        this.openid = wechatQqLoginBody.openid;
        this.nickname = wechatQqLoginBody.nickname;
        this.sex = wechatQqLoginBody.sex;
        this.headimgurl = wechatQqLoginBody.headimgurl;
        this.province = wechatQqLoginBody.province;
        this.city = wechatQqLoginBody.city;
    }
}
