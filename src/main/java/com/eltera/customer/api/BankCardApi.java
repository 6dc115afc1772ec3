package com.eltera.customer.api;

import com.eltera.customer.api.body.BankCardBody;
import com.eltera.customer.business.wallet.card.BankCardBean;
import com.eltera.customer.business.wallet.citylist.BankCityBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * 银行卡相关接口.
 */

public interface BankCardApi {

    /**
     * APP-获取用户绑卡列表 .
     */
    @GET("api/v1/user/bank-card-list")
    Observable<List<BankCardBean>> getBankCardList();

    /**
     * APP-获取单个用户绑卡信息 .
     */
    @GET("api/v1/user/bank-card-info/{card_id}")
    Observable<BankCardBean> getBankCardInfo(@Path("card_id") String cardId);

    /**
     * APP-添加银行卡 .
     */
    @POST("api/v1/user/bank-card")
    Observable<String> addBankCard(@Body BankCardBody bankCardBody);

    /**
     * APP-修改银行卡 .
     */
    @PUT("api/v1/user/bank-card/{card_id}")
    Observable<String> updateBankCard(@Path("card_id") String cardId, @Body BankCardBody bankCardBody);

    /**
     * APP-获取支持的银行列表 .
     */
    @GET("api/v1/user/banks-list")
    Observable<String> getBanksList();

    /**
     * APP-获取支持开户的城市列表 .
     */
    @GET("api/v1/user/bank-city-list/{bank_id}")
    Observable<List<BankCityBean>> getBankCityList(@Path("bank_id") String bank_id);

}
