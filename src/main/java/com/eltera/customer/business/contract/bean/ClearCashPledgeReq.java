/*
 * Request for clearing a cash pledge, built from a contract id and an expected end date.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;

public class ClearCashPledgeReq implements Serializable{
    public int contract_id;
    public String expect_end_date;
    /**
     * The constructor never sets type, so it keeps this default, the same label as
     * CEBWorkOrderReq.TYPE_B.
     */
    public String type = "退租";

    public ClearCashPledgeReq(int contract_id, String expect_end_date) {
        this.contract_id = contract_id;
        this.expect_end_date = expect_end_date;
    }
}
