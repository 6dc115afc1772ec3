/*
 * Has only the default constructor, so a new instance holds four nulls and the caller assigns
 * fields directly.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;

/**
 * 修改个人资料body. Callers set only the field they change; the others stay null.
 */

public class ModifySettingsBody implements Serializable {

    private static final long serialVersionUID = -6391815524413076620L;
    /**
     * 昵称
     */
    public String nickname;

    /**
     * 头像地址
     */
    public String avatar;

    /**
     * 性别
     */
    public String gender;

    /**
     * 星座
     */
    public String constellation;
}
