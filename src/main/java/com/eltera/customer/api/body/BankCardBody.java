/*
 * Carries the five bank card fields that BankCardApi sends with addBankCard and updateBankCard.
 */
package com.eltera.customer.api.body;

import java.io.Serializable;

/**
 * 银行卡body.
 */
public class BankCardBody implements Serializable {

    private static final long serialVersionUID = -5411968767114410969L;
    /**
     * 银行id.
     */
    public String bank_id;

    /**
     * 城市名.
     */
    public String city_name;

    /**
     * 开户分行名称.
     */
    public String sub_bank_name;

    /**
     * 开户人姓名.
     */
    public String account_name;

    /**
     * 账户.
     */
    public String account_num;

    /**
     * Stores each argument unchanged, with no checks, so a null or blank value reaches the request
     * exactly as passed in.
     */
    public BankCardBody(String bank_id, String city_name, String sub_bank_name, String account_name, String account_num) {

        this.bank_id = bank_id;
        this.city_name = city_name;
        this.sub_bank_name = sub_bank_name;
        this.account_name = account_name;
        this.account_num = account_num;
    }
}
