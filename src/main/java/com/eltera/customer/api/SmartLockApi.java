/*
 * Declares Retrofit endpoints for the smart door lock: reading lock info, changing the password,
 * and fetching a temporary password. The change and fetch calls share the api/v1/smart-lock/pwd
 * path, and only PUT versus GET tells them apart.
 */
package com.eltera.customer.api;

import com.eltera.customer.business.lock.bean.SmartLockChangePwd;
import com.eltera.customer.business.lock.bean.SmartLockInfo;
import com.eltera.customer.business.lock.bean.SmartLockTempPwdInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface SmartLockApi {
    /**
     * 获取智能门锁信息
     */
    @GET("api/v1/smart-lock/info")
    Observable<SmartLockInfo> getSmartLockInfo();

    /**
     * APP-修改智能门锁密码
     */
    @PUT("api/v1/smart-lock/pwd")
    Observable<String> changeSmartLockPwd(@Body SmartLockChangePwd param);

    /**
     * API-获取临时密码
     */
    @GET("api/v1/smart-lock/pwd")
    Observable<SmartLockTempPwdInfo> getSmartLockTempPwd();
}
