/*
 * Holds one landlord contract as public string fields: number, address, dates, status, monthly
 * price and two document URLs, plus a list of menu entries. Dates and price stay strings, so any
 * parsing is left to whoever reads them.
 */
package com.eltera.customer.business.landlord.contract.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class LandlordContractBean extends BaseBean {
    public String id;
    public String number;             //合同编号
    public String address;            //公寓地址
    public String start_date;
    public String end_date;
    public String sign_date;          //签约日期
    public String status;             //合同状态
    public String month_price;
    public String contract_url;
    public String hand_over_url;
    public List<LandlordContractMenuBean> buttons;
}
