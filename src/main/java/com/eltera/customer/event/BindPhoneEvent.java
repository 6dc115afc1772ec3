/*
 * Serializable class with no fields, so instances differ only by type.
 */
package com.eltera.customer.event;

import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

@Keep
public class BindPhoneEvent implements Serializable {
    private static final long serialVersionUID = 6724534827222043524L;
}
