/*
 * Declares Retrofit endpoints for contract changes: early-termination reasons, submitting, viewing
 * and cancelling a change task, settling the deposit on move-out, and the remaining payment plan.
 * Each returns an RxJava Observable that sends its request when subscribed. Calls without a bean
 * type return the response as a plain String.
 */
package com.eltera.customer.api;

import com.eltera.customer.business.contract.bean.CEBCancelWorkOrderReq;
import com.eltera.customer.business.contract.bean.CEBWorkOrderDetailResp;
import com.eltera.customer.business.contract.bean.CEBWorkOrderReq;
import com.eltera.customer.business.contract.bean.ClearCashPledgeReq;
import com.eltera.customer.business.contract.bean.ClearCashPledgeResp;
import com.eltera.customer.business.contract.bean.PaymentScheduleResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getContractChangeDetail puts its int id into the path, so id 42 gives
 * api/v1/user/contract-change-detail/42, while getPayPlanList appends its String id as a query,
 * giving pay-plan-list?id=42.
 */
public interface ContractChangeApi {

    /**
     * App接口-获取用户提前退租原因列表
     */
    @GET("api/v1/user/terminate-reason-list")
    Observable<List<String>> getTerminateReasonList();

    /**
     * 取消合同变更
     */
    @POST("api/v1/user/cancel-change-contract")
    Observable<String> cancelChangeContract(@Body CEBCancelWorkOrderReq model);

    /**
     * get合同改变详情 任务
     */
    @GET("api/v1/user/contract-change-detail/{id}")
    Observable<CEBWorkOrderDetailResp> getContractChangeDetail(@Path("id") int orderId);

    /**
     * 提交合同变更任务
     */
    @POST("api/v1/user/change-contract-task")
    Observable<String> changeContractTask(@Body CEBWorkOrderReq workOrderReq);

    /**
     * 退房清算押金接口
     */
    @POST("api/v1/user/clearing-money")
    Observable<ClearCashPledgeResp> clearCashPledge (@Body ClearCashPledgeReq clearCashPledgeReq);

    /**
     * APP-获取后续还款计划列表
     */
    @GET("api/v1/user/pay-plan-list")
    Observable<PaymentScheduleResp> getPayPlanList( @Query("id") String id);
}
