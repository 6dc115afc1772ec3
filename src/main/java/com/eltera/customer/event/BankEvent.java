/*
 * Serializable wrapper around one BankBean.BankItemBean, stored unchanged from the constructor in
 * a public field that receivers read directly; null is kept as given.
 */
package com.eltera.customer.event;

import com.eltera.customer.business.wallet.banklist.BankBean;
import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

/**
 * @ 文件描述：选择银行事件
 */
@Keep
public class BankEvent implements Serializable {
    private static final long serialVersionUID = 1201155879277609310L;
    /** 银行数据 */
    public BankBean.BankItemBean bankItemBean;

    public BankEvent(BankBean.BankItemBean bankItemBean) {
        this.bankItemBean = bankItemBean;
    }
}
