/*
 * Holds the bank list as Gson parses it from JSON, split into common and hot groups. The field
 * names match the JSON keys.
 */
package com.eltera.customer.business.wallet.banklist;

import java.io.Serializable;
import java.util.List;

public class BankBean implements Serializable {
    private static final long serialVersionUID = -6869689498099209503L;

    public List<BankItemBean> common;

    public List<BankItemBean> hot;


    public static class BankItemBean implements Serializable {
        private static final long serialVersionUID = -6276452075671736826L;

        public String bank_id;

        public String bank_name;

        public String code;

        public String icon;

        /**
         * Searched together with bank_name when the list is filtered.
         */
        public String pinyin;

    }


}
