/*
 * Carries the share title, text and image a web page sends; shareAble gates sharing.
 */
package com.eltera.customer.business.web;

import java.io.Serializable;

public class JSBridgeShareBean implements Serializable {
    public boolean shareAble;
    public String shareTitle = "";
    public String shareContent = "";
    public String shareImage = "";
}
