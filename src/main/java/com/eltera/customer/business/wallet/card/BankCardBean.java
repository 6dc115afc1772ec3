/*
 * One bank card's details held as public strings that the adapter and list screen read directly;
 * Serializable with a fixed serialVersionUID.
 */
package com.eltera.customer.business.wallet.card;

import java.io.Serializable;

public class BankCardBean implements Serializable {
    private static final long serialVersionUID = -7188023522134343585L;

    public String card_id;
    public String customer_id;
    public String account_name;
    public String card_number;
    public String bg_image;
    public String img;
    public String bank_id;
    public String bank_name;
    public String account_num;
    public String bank_branch_name;
    public String sub_bank_name;
    public String city_name;
}
