/*
 * Serializable event with no fields; its type alone is the signal.
 */
package com.eltera.customer.business.complain.bean;

import java.io.Serializable;

public class ComplainListRefreshEvent implements Serializable {
    public ComplainListRefreshEvent() {
    }
}
