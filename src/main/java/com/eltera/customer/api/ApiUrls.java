/*
 * Holds the fixed addresses and codes the app uses. These are web pages for the landlord and
 * tenant centers, the guides and the privacy policy, plus page-type names, business result codes
 * and the base URL for REST calls. All are compile-time string constants, so nothing here changes
 * at runtime.
 */
package com.eltera.customer.api;

/**
 * 功能：网络API地址
 */
public class ApiUrls {

    /*
     * H5 请求地址常量
     */
    /**
     * 房东中心 H5 请求地址
     */
    public static final String landlordHomeUrl = "https://www.rental.example/home/landlord";

    /**
     * 房东帐单申报 H5 请求地址
     */
    public static final String declareBillUrl = "https://www.rental.example/api-page/declare-bill";

    /**
     * 房东账单申报页面 - 表格如何填写
     */
    public static final String declareBillExplainUrl = "https://www.rental.example/api-page/declare-bill-explain";

    /**
     * 房东中心 - 房东推荐 H5 请求地址
     */
    public static final String landlordRecommendUrl = "https://www.rental.example/u/landlord-recommend";

    /**
     * 租客中心 - 生活指南 H5 请求地址
     */
    public static final String livingGuideUrl = "https://www.rental.example/api-page/living-guide";

    /**
     * 租客中心 - 合同说明 H5 请求地址
     */
    public static final String contractExplainUrl = "https://www.rental.example/contract-explain";
    /**
     * Holds the same address as contractExplainUrl.
     */
    public static final String contractExplainAltUrl = "https://www.rental.example/contract-explain";

    /**
     * 租客中心 - 日常问题 H5 请求地址
     */
    public static final String dailyProblemsUrl = "https://www.rental.example/api-page/daily-problems";

    /**
     * 租客中心 - 保洁说明 H5 请求地址
     */
    public static final String cleaningExplainUrl = "https://www.rental.example/api-page/cleaning-explain";

    /**
     * 用户隐私政策 H5 请求地址
     */
    public static final String userPrivacyUrl = "https://www.rental.example/zhuanti/user-privacy";

    /**
     * Values for the type query of the banner request; syncIndexData sends index.
     */
    public static final class PageNames {
        public static final String startPage = "start_page";
        public static final String index = "index";
        public static final String active = "active";
        public static final String landlord = "landlord";
    }

    /**
     * Codes are kept as strings, so zeroCode keeps its leading zeros and compares as "0000", not
     * 0.
     */
    public static final class BizCodes {
        public static final String zeroCode = "0000";

        public static final String code10000001 = "10000001";
        public static final String code10004001 = "10004001";
        public static final String code10005001 = "10005001";
        public static final String code10011001 = "10011001";
        public static final String code10011002 = "10011002";
    }


    // 主 url
    public static final String baseUrl = "https://www.rental.example/";


}
