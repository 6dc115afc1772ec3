package com.eltera.customer.event;

import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

/**
 * @ 文件描述：服务授权状态变化事件
 */
@Keep
public class ServiceAuthEvent implements Serializable {
}
