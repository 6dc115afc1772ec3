package com.eltera.customer.api;

import com.eltera.customer.api.body.BillPayBody;
import com.eltera.customer.business.bill.BillBean;
import com.eltera.customer.business.bill.pay.bean.BillPayBean;
import com.eltera.customer.business.bill.pay.bean.BillPayRequestBody;
import com.eltera.customer.business.complain.bean.ComplainDeitailData;
import com.eltera.customer.business.complain.bean.ComplainListData;
import com.eltera.customer.business.complain.bean.CreateComplainOrderReq;
import com.eltera.customer.business.complain.bean.CreateComplainOrderResp;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.business.contract.cashback.ContractCashbackBean;
import com.eltera.customer.business.discount_coupon.bean.BindCouponBody;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponBean;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponResBean;
import com.eltera.customer.business.evaluate.bean.EvaluateSubmitRequestBody;
import com.eltera.customer.business.evaluate.bean.EvaluateTagsBean;
import com.eltera.customer.business.landlord.contract.bean.LandlordContractBean;
import com.eltera.customer.business.landlord.profit.bean.LandlordProfitBean;
import com.eltera.customer.business.landlord.room_info.bean.LandlordRoomInfoBean;
import com.eltera.customer.business.me.tenant.notification.TenantNotificationBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 功能：M・My模块网络请求接口集合
 */

public interface ExtendedApi {

    /**
     * 获取反馈列表
     *
     * @param page    页数
     * @param perPage 每一页条数
     */
    @GET("api/v3/feedback/list")
    Observable<ComplainListData> getFeedbackList(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * 获取反馈详情
     *
     * @param id 反馈ID
     */
    @GET("api/v3/feedback/detail/{id}")
    Observable<ComplainDeitailData> getFeedbackDetail(
        @Path("id") int id
    );



    /**
     * 反馈订单填写
     *
     * @param body 反馈订单需要填写的信息
     */
    @PUT("api/v3/feedback/detail")
    Observable<CreateComplainOrderResp> updateComplainDetail(
            @Body CreateComplainOrderReq body
    );


    /**
     * 未支付的房屋账单详情
     */
    @GET("api/v3/bill/pay-detail/{bill_id}")
    Observable<BillPayBean> getPayDetail(
            @Path("bill_id") String billId
    );

    /**
     * 支付账单
     */
    @POST("api/v3/bill/pay-bill")
    Observable<String> payBill(
            @Body BillPayBody body
    );


    /**
     * 获取未支付的生活缴费详情
     */
    @POST("api/v3/bill/life-detail/{bill_id}")
    Observable<BillPayBean> getLifeBillDetail(
            @Path("bill_id") String billId,
            @Body BillPayRequestBody requestBody
    );


    /**
     * 房屋账单
     */
    @GET("api/v3/bill/room-bill-list")
    Observable<BillBean> getRoomBillList();

    /**
     * 已支付的生活账单详情
     */
    @GET("api/v3/bill/life-detail/{bill_id}")
    Observable<BillPayBean> fetchLifeBillDetail(
            @Path("bill_id") String billId
    );

    /**
     * 获取直接授权密码通知
     */
    @GET("api/v3/user/authorized-pwd")
    Observable<List<TenantNotificationBean>> getAuthorizedPwd();

    /**
     * 生活账单
     */
    @GET("api/v3/bill/life-bill-list")
    Observable<BillBean> getLifeBillList();

    /**
     * 获取合同返现信息
     */
    @GET("api/v3/user/contract-remits")
    Observable<ContractCashbackBean> getContractRemits(
            @Query("contract_id") String contractId
    );

    /******************************************  租客相关 start ************************************/

    /**
     * 获取我的合同列表
     */
    @GET("api/v3/user/contract-list")
    Observable<List<ContractListResp>> getContractList();

    /**
     * 房东-获取所有与我签约的合同列表
     */
    @GET("api/v3/landlord/contract-list")
    Observable<List<LandlordContractBean>> getLandlordContractList();

    /**
     * 提交评价
     */
    @PUT("api/v3/evaluate/comment")
    Observable<String> submitEvaluateComment(
            @Body EvaluateSubmitRequestBody evaluateSubmitBody
    );

    /**
     * 获取评价标签列表
     */
    @GET("api/v3/evaluate/tags")
    Observable<List<EvaluateTagsBean>> getEvaluateTags(
            @Query("type") String type
    );

    /**
     * 房东-获取所有与我签约的房源房源列表
     */
    @GET("api/v3/landlord/room-detail")
    Observable<List<LandlordRoomInfoBean>> getLandlordRoomDetail();

    /**
     * 房东-获取我的回款计划
     */
    @GET("api/v3/landlord/payment-plan")
    Observable<List<LandlordProfitBean>> getLandlordPaymentPlan();

    /**
     * 获取优惠券列表
     */
    @GET("api/v3/user/coupon-list")
    Observable<DiscountCouponResBean> getCouponList(
            @Query("type") int type,
            @Query("page") int page
    );

    /**
     * 提交优惠券
     */
    @PUT("api/v3/user/bind-coupon")
    Observable<DiscountCouponBean> bindCoupon(
            @Body BindCouponBody body
    );

    /******************************************  租客相关 end ************************************/

    /******************************************  公共相关 start *******************************/


    /**
     * 租客中心配置
     */
    @GET("api/v3/base-configure/customer-center-config")
    Observable<String> getCustomerCenterConfig();

    /**
     * 房东中心配置
     */
    @GET("api/v3/base-configure/landlord-center-config")
    Observable<String> getLandlordCenterConfig();

    /**
     * 房源详情
     */
    @GET("api/v3/room/detail/{room_id}")
    Observable<String> getRoomDetail(
            @Path("room_id") String roomId,
            @Query("rent_type") String rentType
    );

    /******************************************  公共相关 end ********************************/
}
