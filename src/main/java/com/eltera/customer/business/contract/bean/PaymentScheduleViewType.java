/*
 * Constant keys and int view-type codes shared by a payment schedule list to tell address rows
 * from contract-number rows.
 */
package com.eltera.customer.business.contract.bean;

public interface PaymentScheduleViewType {
    String ADDRESS_KEY = "ViewType4PaymentSchedule_KEY_FOR_ADDRESS";
    String CONTRACT_NO_KEY = "ViewType4PaymentSchedule_KEY_FOR_CONTRACT_NO";

    int ADDRESS_TYPE = 0;
    int CONTRACT_NO_TYPE = 1;
}
