/*
 * Serializable event wrapping one ComplainDeitailData instance, kept by reference in a public
 * field.
 */
package com.eltera.customer.business.complain.bean;

import java.io.Serializable;

public class ComplainSubDetailRefreshEvent implements Serializable {
    public ComplainDeitailData data;

    public ComplainSubDetailRefreshEvent(ComplainDeitailData data) {
        this.data = data;
    }
}
