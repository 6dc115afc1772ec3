/*
 * Serializable wrapper around one BankCityBean, stored unchanged from the constructor in a public
 * field; a null argument is kept as null.
 */
package com.eltera.customer.event;

import com.eltera.customer.business.wallet.citylist.BankCityBean;
import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

/**
 * @ 文件描述：选择城市事件
 */
@Keep
public class BankCityEvent implements Serializable {
    private static final long serialVersionUID = -399037996136425979L;
    /** 城市数据 */
    public BankCityBean bankCityBean;

    public BankCityEvent(BankCityBean bankCityBean) {
        this.bankCityBean = bankCityBean;
    }
}
