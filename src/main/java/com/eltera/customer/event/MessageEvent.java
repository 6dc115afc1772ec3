/*
 * Serializable object pairing an event string with an unread-message count; two event strings are
 * defined as constants.
 */
package com.eltera.customer.event;

import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

/**
 * @ 文件描述：消息事件
 */
@Keep
public class MessageEvent implements Serializable {
    private static final long serialVersionUID = 4622895273803163547L;

    public static final String UPDATE_MESSAGE_LIST = "updateMessageList"; // 刷新消息列表
    public static final String UPDATE_HOME_AND_CENTER_MESSAGE = "updateHomeAndCenterMessage"; // 刷新首页和个人中心的消息红点

    public String event;
    public int messageCount; // 未读消息数量

    /**
     * Leaves messageCount at Java's default 0, which receivers cannot tell apart from an explicit
     * count of zero.
     */
    public MessageEvent(String event) {
        this.event = event;
    }

    public MessageEvent(String event, int messageCount) {
        this.event = event;
        this.messageCount = messageCount;
    }
}
