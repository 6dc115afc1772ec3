/*
 * Fieldless event whose type alone signals that a list should refresh.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;

public class ContractListRefreshEvent implements Serializable {

    public ContractListRefreshEvent() {
    }
}
