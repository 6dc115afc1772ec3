/*
 * Request body for a contract work order: type, contract id, planned date and reason, all set once
 * by the constructor.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;

public class CEBWorkOrderReq implements Serializable {
    // type: 续租C/换租E/退租B
    public String type;
    public String contract_id;
    public String plan_date;
    public String reason;

    /**
     * The TYPE_ constants are the literal type labels, passed as-is into the public type field.
     */
    public static final String TYPE_C = "续租";
    public static final String TYPE_E = "换租";
    public static final String TYPE_B = "退租";

    public CEBWorkOrderReq(String type, String contract_id, String plan_date, String reason) {
        this.type = type;
        this.contract_id = contract_id;
        this.plan_date = plan_date;
        this.reason = reason;
    }
}
