/*
 * Hands out Retrofit service proxies for the app's REST interfaces through one process-wide
 * instance. The CoreApi and ExtendedApi proxies are created on first request and then reused.
 * Every other getter builds a new proxy from ApiClient's Retrofit on each call. Getters with
 * Signed in the name, and getExtendedApi, build from ApiClient's signed Retrofit, so RepairApi and
 * CleaningApi can each be reached through either Retrofit.
 */
package com.eltera.customer.api;

import com.eltera.customer.common.subscriber.ApiClient;

/**
 * 功能：Retrofit管理，获取API实例（单例模式）
 */
public class ApiManager {

    /**
     * Shared paging values; pages are counted from 1, not 0.
     */
    public static final int MAX_PAGE_SIZE = 15;
    public static final int FIRST_PAGE = 1;

    /**
     * Cached proxies filled lazily by their getters; they stay null until the first call.
     */
    private CoreApi coreApi;
    private ExtendedApi extendedApi;

    /**
     * Private, so the holder below is the only place an instance is made.
     */
    private ApiManager() {
    }

    public static ApiManager getInstance() {
        return ApiManager.SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM loads this class, and so builds INSTANCE, only when getInstance first
     * touches it, and class initialization runs once.
     */
    private static class SingletonHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }

    public CoreApi getCoreApi() {
        // After the first call, the same proxy is returned every time.
        if (coreApi == null) {
            coreApi = ApiClient.getInstance().getRetrofit().create(CoreApi.class);
        }
        return coreApi;
    }

    public SmartLockApi getSmartLockApi() {
        // Not cached: each call creates a new proxy.
        return ApiClient.getInstance().getRetrofit().create(SmartLockApi.class);
    }

    public ContractChangeApi getContractChangeApi() {
        return ApiClient.getInstance().getRetrofit().create(ContractChangeApi.class);
    }

    public RepairApi getRepairApi() {
        return ApiClient.getInstance().getRetrofit().create(RepairApi.class);
    }

    /**
     * Same interface as getRepairApi, but built on the signed Retrofit.
     */
    public RepairApi getSignedRepairApi() {
        return ApiClient.getInstance().getSignedRetrofit().create(RepairApi.class);
    }

    public CleaningApi getCleaningApi() {
        return ApiClient.getInstance().getRetrofit().create(CleaningApi.class);
    }

    public CleaningApi getSignedCleaningApi() {
        return ApiClient.getInstance().getSignedRetrofit().create(CleaningApi.class);
    }

    public BankCardApi getBankCardApi() {
        return ApiClient.getInstance().getRetrofit().create(BankCardApi.class);
    }

    public BillApi getBillApi() { return ApiClient.getInstance().getRetrofit().create(BillApi.class);}
    public ComplainCategoryApi getComplainCategoryApi(){return  ApiClient.getInstance().getRetrofit().create(ComplainCategoryApi.class);}

    public AccountApi getAccountApi() { return  ApiClient.getInstance().getRetrofit().create(AccountApi.class); }


    public ExtendedApi getExtendedApi() {
        if (extendedApi == null) {
            // Built from the signed Retrofit and cached, unlike the other signed getters.
            extendedApi = ApiClient.getInstance().getSignedRetrofit().create(ExtendedApi.class);
        }

        return extendedApi;

    }
}
