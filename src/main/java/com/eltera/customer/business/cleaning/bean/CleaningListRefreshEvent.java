/*
 * Serializable event object with no fields, so its type alone is the signal.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;

public class CleaningListRefreshEvent implements Serializable {
    public CleaningListRefreshEvent() {

    }
}
