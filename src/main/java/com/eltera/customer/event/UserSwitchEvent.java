/*
 * Serializable object naming a user identity, TENANT or LANDLORD. The sole constructor always
 * overwrites the TENANT initializer, so new UserSwitchEvent(null) yields null, not TENANT.
 */
package com.eltera.customer.event;

import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

/**
 * @ 文件描述：房客房东切换用户事件
 */
@Keep
public class UserSwitchEvent implements Serializable {
    private static final long serialVersionUID = -730104436169157463L;

    public static final String TENANT = "tenant"; // 房客
    public static final String LANDLORD = "landlord"; // 房东

    /** 用户身份 房客/房东 */
    public String userIdentity = TENANT;

    public UserSwitchEvent(String userIdentity) {
        this.userIdentity = userIdentity;
    }
}
