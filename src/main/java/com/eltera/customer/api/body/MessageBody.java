/*
 * Holds the list of message ids for a message-center request.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心body
 */
public class MessageBody implements Serializable {

    private static final long serialVersionUID = -2656670328599539849L;
    public List<String> ids;

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public MessageBody(List<String> ids) {

        this.ids = ids;
    }
}
