/*
 * Builds the bill-payment request body by turning coupon id strings into a list of integers.
 */
package com.eltera.customer.business.bill.pay.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单支付请求体
 */

@Parcelable
public class BillPayRequestBody extends BaseBean {

    // int类型的优惠券id列表
    public List<Integer> couponIds = new ArrayList<>();

    /**
     * Each string goes through Integer.parseInt. A string that is not a valid integer, including a
     * null element, is logged and skipped, so ["12", "x", "7"] yields [12, 7]. A null list throws
     * NullPointerException from the loop.
     */
    public BillPayRequestBody(List<String> ids) {
        for (String id : ids) {
            try {
                couponIds.add(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
