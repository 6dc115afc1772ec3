/*
 * Holds one list row: its type, a nullable read flag, an icon URI and the latest message.
 */
package com.eltera.customer.business.message;

import java.io.Serializable;

public class MessageListBean implements Serializable {

    private static final long serialVersionUID = -6058140866588631514L;

    public String type;
    public Boolean is_read;
    public String icon;
    public MessageItemBean message;
}
