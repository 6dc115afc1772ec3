/*
 * Event that carries only an int id naming the record to refresh.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;

public class ContractCEBDetailRefreshEvent implements Serializable {
    public int id;

    public ContractCEBDetailRefreshEvent(int id) {
        this.id = id;
    }
}
