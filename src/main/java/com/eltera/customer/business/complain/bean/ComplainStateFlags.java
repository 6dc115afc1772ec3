/*
 * Int codes for a complaint's state: 0 for open and 1 for closed.
 */
package com.eltera.customer.business.complain.bean;

public interface ComplainStateFlags {

    public static final int OPEN = 0;

    public static final int CLOSED = 1;
}
