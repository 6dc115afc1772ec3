/*
 * Single-method callback delivering a boxed Boolean, which may be null.
 */
package com.eltera.customer.business.common.listener;

public interface BooleanCallback {
    void onResult(Boolean value);
}
