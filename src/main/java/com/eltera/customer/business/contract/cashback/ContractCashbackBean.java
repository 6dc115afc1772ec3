/*
 * Parcelable response for a contract's cashback page: header data plus the remittance rows.
 */
package com.eltera.customer.business.contract.cashback;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class ContractCashbackBean extends BaseBean {

    public String address;
    public String id;
    public String number;
    /**
     * The activity treats a null or empty list as the empty state.
     */
    public List<ContractCashbackChildBean> remits;
}
