package com.eltera.customer.api;

import com.eltera.customer.business.complain.bean.ComplainCategoryResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 * 功能：租客投诉 - 获取投诉类别 Api
 */
public interface ComplainCategoryApi {

    // 获取投诉类别
    @GET("api/v1/feedback/categories")
    Observable<List<ComplainCategoryResp>> getComplainCategories();

}
