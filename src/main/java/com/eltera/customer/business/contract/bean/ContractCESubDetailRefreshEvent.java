/*
 * Event wrapping a CEBWorkOrderDetailResp, so a listener can refresh without fetching the data
 * again.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;

public class ContractCESubDetailRefreshEvent implements Serializable {
    public CEBWorkOrderDetailResp data;

    public ContractCESubDetailRefreshEvent(CEBWorkOrderDetailResp data) {
        this.data = data;
    }
}
