/*
 * Callback interface that hands one value of type T to its receiver.
 */
package com.eltera.customer.business.util;

public interface ValueCallback2<T> {

    void onValue(T value);
}
