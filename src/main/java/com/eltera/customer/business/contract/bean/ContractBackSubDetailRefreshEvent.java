/*
 * Event object that passes a CEBWorkOrderDetailResp along to whoever refreshes the matching detail
 * view.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;

public class ContractBackSubDetailRefreshEvent implements Serializable {
    public CEBWorkOrderDetailResp data;

    public ContractBackSubDetailRefreshEvent(CEBWorkOrderDetailResp data) {
        this.data = data;
    }
}
