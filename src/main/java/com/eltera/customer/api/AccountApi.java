/*
 * Declares the Retrofit endpoints for account actions. They cover checking an image verification
 * code, checking the old phone number and sending an SMS, changing the phone number, requesting an
 * SMS code, and editing user info. Each method returns an RxJava Observable, and the request is
 * made when that Observable is subscribed to. The body argument is sent as the request payload.
 * checkImgCode and checkOldMobile take the same VertifyImgCodeBody type.
 */
package com.eltera.customer.api;

import com.eltera.customer.api.body.ModifyPhoneBody;
import com.eltera.customer.api.body.ModifySettingsBody;
import com.eltera.customer.api.body.SendVerifyCodeBody;
import com.eltera.customer.api.body.VertifyImgCodeBody;
import com.eltera.customer.business.account.bean.GetVertifyBean;
import com.eltera.customer.business.account.bean.ModifyImgResult;
import com.eltera.customer.business.account.bean.VertifyAboutResult;
import com.eltera.customer.business.account.bean.VertifyPhoneResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * updateUserInfo, updateUserSettings, updateUserProfile and updateUserPreferences all send a PUT
 * to the same api/v2/user/info path with a ModifySettingsBody and expect a ModifyImgResult, so
 * only their names tell them apart.
 */
public interface AccountApi {


    /**
     * APP动态验证码校验接口
     */
    @POST("api/v2/mobile/check-img-code")
    Observable<VertifyAboutResult> checkImgCode(@Body VertifyImgCodeBody vertifyImgCodeBody);


    /**
     * APP验证旧的手机号，和发送短信
     */
    @POST("api/v2/user/check-old-mobile")
    Observable<VertifyPhoneResult> checkOldMobile(@Body VertifyImgCodeBody vertifyImgCodeBody);


    /**
     * APP-修改手机号
     */
    @POST("api/v2/user/modify-mobile")
    Observable<VertifyAboutResult> modifyMobile(@Body ModifyPhoneBody body);

    /**
     * APP编辑修改资料
     */
    @PUT("api/v2/user/info")
    Observable<ModifyImgResult> updateUserInfo(@Body ModifySettingsBody body);

    /**
     * 获取短信验证码
     */
    @POST("api/v2/mobile/send-text-verify-code")
    Observable<GetVertifyBean> sendTextVerifyCode(@Body SendVerifyCodeBody body);

    /**
     * APP-编辑个人资料
     */
    @PUT("api/v2/user/info")
    Observable<ModifyImgResult> updateUserSettings(@Body ModifySettingsBody body);

    /**
     * APP编辑基础资料
     */
    @PUT("api/v2/user/info")
    Observable<ModifyImgResult> updateUserProfile(@Body ModifySettingsBody body);

    /**
     * APP编辑偏好设置资料
     */
    @PUT("api/v2/user/info")
    Observable<ModifyImgResult> updateUserPreferences(@Body ModifySettingsBody body);

}
