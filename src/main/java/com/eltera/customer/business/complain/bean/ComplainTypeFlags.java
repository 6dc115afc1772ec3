/*
 * Implicitly public static final int codes 0, 1 and 2 for web, app and phone sources.
 */
package com.eltera.customer.business.complain.bean;

public interface ComplainTypeFlags {

    int SOURCE_WEB = 0;

    int SOURCE_APP = 1;

    int SOURCE_PHONE = 2;
}
