package com.eltera.customer.api;

import com.eltera.customer.business.bill.BillBean;
import com.eltera.customer.business.bill.pay.bean.BillPayBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 包括房租账单和生活账单的相关接口
 */

public interface BillApi {


    /**
     * 房屋账单
     */
    @GET("api/v1/bill/room-bill-list")
    Observable<BillBean> getRoomBills();

    /**
     * 生活账单
     */
    @GET("api/v1/bill/life-bill-list")
    Observable<BillBean> getLifeBills();

    /**
     * 未支付的房屋账单详情
     */
    @GET("api/v1/bill/pay-detail/{rent_bill_id}")
    Observable<BillPayBean> getRentPayDetail(
            @Path("rent_bill_id") String rentBillId
    );

    /**
     * 已支付的生活账单详情
     */
    @GET("api/v1/bill/life-detail/{living_bill_id}")
    Observable<BillPayBean> getLifeBillDetailById(
            @Path("living_bill_id") String livingBillId
    );
}
