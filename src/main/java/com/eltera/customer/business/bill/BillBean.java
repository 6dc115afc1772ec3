/*
 * Serializable bill list response holding the address, the contract number, the bill items and a
 * list of title-value process entries. LifeBillFragment shows the address and number in a header
 * and the items in its list.
 */
package com.eltera.customer.business.bill;

import java.io.Serializable;
import java.util.List;

public class BillBean implements Serializable {

    private static final long serialVersionUID = 330658161977244046L;
    public String address;
    public List<BillItemBean> data;
    public List<ProcessBean> process;
    public String number;//合同编号

    public static class BillItemBean implements Serializable {
        private static final long serialVersionUID = 3811377755398147114L;
        public String id;
        public String nth;//期数
        public String type;//租金类型
        public String start_date;//生活费开始时间
        public String end_date;//生活费结束时间
        public String should_date;//账单日期
        public String should_money;//应付
        public String note;
        public String status;
        /**
         * true means the bill still awaits payment. LifeBillAdapter reads this as a plain boolean,
         * so each item it shows needs a non-null value.
         */
        public Boolean is_pay;//true为待付款
    }

    public static class ProcessBean implements Serializable {
        private static final long serialVersionUID = -4862235891196143685L;
        public String title;
        public String value;
    }
}
