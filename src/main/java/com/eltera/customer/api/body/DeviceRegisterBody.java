/*
 * Both fields are read from AppContext and PhoneUtil when an instance is created, so each new body
 * carries the version and device token current at that moment. PhoneUtil.getDeviceToken is called
 * a second time when its first result is non-blank.
 */
package com.eltera.customer.api.body;

import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.PhoneUtil;
import com.eltera.lib.common.util.StringUtils;

import java.io.Serializable;

public class DeviceRegisterBody implements Serializable {
    private static final long serialVersionUID = -7920177426933850737L;
    public String version = AppContext.getVersionName();
    // Falls back to "android" when no device token is available
    public String deviceToken = StringUtils.isBlank(PhoneUtil.getDeviceToken()) ? "android" : PhoneUtil.getDeviceToken();
}
