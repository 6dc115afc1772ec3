/*
 * Serializable result of one message-detail load: a page title and the list of message rows,
 * either of which may be null.
 */
package com.eltera.customer.business.message.detail;

import com.eltera.customer.business.message.MessageItemBean;

import java.io.Serializable;
import java.util.List;

public class MessageDetailBean implements Serializable
{


    private static final long serialVersionUID = -640322578675494523L;
    public String title;
    public List<MessageItemBean> data;
}
