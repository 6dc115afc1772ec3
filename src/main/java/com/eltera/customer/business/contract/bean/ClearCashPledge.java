/*
 * Serializable data holder with only public fields and no logic, mixing an int contract id with
 * string dates, address, contact and type.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;

public class ClearCashPledge implements Serializable{
    public int contract_id;
    public String expect_end_date;
    public String roomAddress;
    public String reason;
    public String name;
    public String phone;
    public String type;
}
