/*
 * Field-free Serializable class; instances are distinguished only by their type.
 */
package com.eltera.customer.event;

import java.io.Serializable;

/**
 * @ 文件描述：定位事件
 */

public class LocationEvent implements Serializable {
    private static final long serialVersionUID = 7656613136930315622L;
}
