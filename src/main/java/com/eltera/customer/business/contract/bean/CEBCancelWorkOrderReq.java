/*
 * Request body carrying only the change_id of the work order to cancel.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;

public class CEBCancelWorkOrderReq implements Serializable {

    public String change_id;

    public CEBCancelWorkOrderReq(String change_id) {
        this.change_id = change_id;
    }
}
