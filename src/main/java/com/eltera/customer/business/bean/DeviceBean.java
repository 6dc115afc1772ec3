/*
 * Serializable holder for an action string and a device uuid string.
 */
package com.eltera.customer.business.bean;

import java.io.Serializable;

public class DeviceBean implements Serializable {

    private static final long serialVersionUID = 1145527201591556091L;
    public String action;
    public String uuid;
}
