/*
 * Response holder for a cash pledge clearing, exposing four private string fields through plain
 * getters and setters with no checks or conversion.
 */
package com.eltera.customer.business.contract.bean;

import java.io.Serializable;

public class ClearCashPledgeResp implements Serializable{

    /**
     * Every field is a String, including the amounts, so any numeric parsing or formatting is left
     * to whoever reads this response.
     */
    private String count;
    private String activity_withhold;
    private String remain_rent;
    private String remain_deposit;

    public String getRemain_deposit() {
        return remain_deposit;
    }

    public void setRemain_deposit(String remain_deposit) {
        this.remain_deposit = remain_deposit;
    }

    public String getRemain_rent() {
        return remain_rent;
    }

    public void setRemain_rent(String remain_rent) {
        this.remain_rent = remain_rent;
    }

    public String getActivity_withhold() {
        return activity_withhold;
    }

    public void setActivity_withhold(String activity_withhold) {
        this.activity_withhold = activity_withhold;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
