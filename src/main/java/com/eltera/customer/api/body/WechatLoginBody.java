/*
 * Carries third-party login profile data along with fixed client values. OauthAccessTokenBody's
 * three-argument constructor copies its seven profile fields into a login request.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;

public class WechatLoginBody implements Serializable {

    private static final long serialVersionUID = -3307040788821956406L;
    public String client_id = "YOUR_CLIENT_ID";

    public String client_secret = "YOUR_CLIENT_SECRET";

    /**
     * 三方登录信息
     */
    public String unionid;
    public String openid;
    public String nickname;
    public String sex;
    public String headimgurl;
    public String province;
    public String city;

    /**
     * The first parameter, uid, is stored in unionid; the other six go to the fields of the same
     * name. No argument is checked.
     */
    public WechatLoginBody(String uid, String openid, String nickname, String sex, String headimgurl, String province, String city) {

        this.unionid = uid;
        this.openid = openid;
        this.nickname = nickname;
        this.sex = sex;
        this.headimgurl = headimgurl;
        this.province = province;
        this.city = city;
    }
}
