/*
 * Declares Retrofit endpoints for repair bookings: loading initial form data, getting a repair
 * authorization code, submitting the order, paging through past orders, reading one order and
 * cancelling one. Each returns an RxJava Observable that sends its request when subscribed.
 */
package com.eltera.customer.api;

import com.eltera.customer.api.body.EmptyBody;
import com.eltera.customer.business.repair.bean.RepairAuthReq;
import com.eltera.customer.business.repair.bean.RepairAuthResp;
import com.eltera.customer.business.repair.bean.RepairCreateOrderReq;
import com.eltera.customer.business.repair.bean.RepairCreateOrderResp;
import com.eltera.customer.business.repair.bean.RepairDetailResp;
import com.eltera.customer.business.repair.bean.RepairInitDataResp;
import com.eltera.customer.business.repair.bean.RepairListResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getRepairList sends its paging values as query parameters, so page 2 with perPage 10 requests
 * list?page=2&per_page=10. cancelRepairOrder sends a PUT with an EmptyBody and selects the order
 * by the id in its path. It is the only call here on a v1 path; the rest use v3.
 */
public interface RepairApi {

    /**
     * App接口-发起维修预约-页面初始数据
     */
    @GET("api/v3/repair-task/init-data")
    Observable<RepairInitDataResp> getRepairInitData();

    /**
     * App接口-发起维修预约-获取维修授权码
     */
    @POST("api/v3/repair-task/authGrant")
    Observable<RepairAuthResp> grantRepairAuth(@Body RepairAuthReq req);

    /**
     * App接口-发起维修预约-提交维修
     */
    @PUT("api/v3/repair-task/task")
    Observable<RepairCreateOrderResp> createRepairOrder(@Body RepairCreateOrderReq req);

    /**
     * App接口-我的维修记录-订单列表
     */
    @GET("api/v3/repair-task/list")
    Observable<RepairListResp> getRepairList(@Query("page") int page, @Query("per_page") int perPage);

    /**
     * App接口-我的维修记录-获取订单详情
     */
    @GET("api/v3/repair-task/detail/{id}")
    Observable<RepairDetailResp> getRepairDetail(@Path("id") int id);

    /**
     * 取消订单
     */
    @PUT("api/v1/repair-task/cancel-order/{id}")
    Observable<String> cancelRepairOrder(@Path("id") int id, @Body EmptyBody body);
}
