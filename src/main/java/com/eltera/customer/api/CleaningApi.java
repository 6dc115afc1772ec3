package com.eltera.customer.api;

import com.eltera.customer.api.body.EmptyBody;
import com.eltera.customer.business.cleaning.bean.CleaningAuthReq;
import com.eltera.customer.business.cleaning.bean.CleaningAuthResp;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyManageReq;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyStatusResp;
import com.eltera.customer.business.cleaning.bean.CleaningDetailResp;
import com.eltera.customer.business.cleaning.bean.CleaningInitDataResp;
import com.eltera.customer.business.cleaning.bean.CleaningListResp;
import com.eltera.customer.business.cleaning.bean.CreateCleaningOrderReq;
import com.eltera.customer.business.cleaning.bean.CreateCleaningOrderResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 功能：保洁相关网络请求接口集合
 */
public interface CleaningApi {

    /**
     * 点保洁初始数据接口
     */
    @GET("api/v1/cleaning-task/init-data")
    Observable<CleaningInitDataResp> getCleaningInitData();

    /**
     * 保洁订单填写
     *
     * <p>
     *     创建保洁任务
     * </p>
     *
     * @param body 保洁订单填写需要填写的信息
     */
    @PUT("api/v3/cleaning-task/task")
    Observable<CreateCleaningOrderResp> createCleaningTask(
            @Body CreateCleaningOrderReq body
    );

    /**
     * 获取保洁单详情
     */
    @GET("api/v3/cleaning-task/detail/{id}")
    Observable<CleaningDetailResp> getCleaningDetail(
            @Path("id") int id
    );

    /**
     * 取消保洁订单
     *
     * @param id 订单ID
     * @param body 请求实体，{@link EmptyBody}
     */
    @PUT("api/v1/cleaning-task/cancel-order/{id}")
    Observable<String> cancelCleaningOrder(
            @Path("id") int id,
            @Body EmptyBody body
    );

    /**
     * 保洁订单列表
     *
     * @param page    页数
     * @param perPage 每一页条数
     */
    @GET("api/v3/cleaning-task/list")
    Observable<CleaningListResp> getCleaningList(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * 保洁授权
     *
     * @param cleaningAuthReqBody 网络请求所需的 body json 实体
     */
    @POST("api/v3/cleaning-task/authGrant")
    Observable<CleaningAuthResp> grantCleaningAuth(
            @Body CleaningAuthReq cleaningAuthReqBody
    );

    /**
     * 开启或关闭租客双周保洁
     */
    @POST("api/v3/cleaning-task/biweekly-manage")
    Observable<String> manageBiweeklyCleaning(
            @Body CleaningBiweeklyManageReq  cleaningBiweeklyManageReq
    );

    /**
     * 租客双周保洁状态
     */
    @GET("api/v3/cleaning-task/biweekly-status")
    Observable<CleaningBiweeklyStatusResp> getBiweeklyCleaningStatus();

}
