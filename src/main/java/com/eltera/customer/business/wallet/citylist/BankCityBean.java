/*
 * One city entry held as three public strings; the city filter searches its name and pinyin
 * fields.
 */
package com.eltera.customer.business.wallet.citylist;

import java.io.Serializable;

public class BankCityBean implements Serializable {

    private static final long serialVersionUID = -1339430530250748607L;

    public String city_code;//城市ID
    public String city_name;//城市名字
    public String city_pinyin;//城市简拼

}
