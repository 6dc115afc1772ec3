/*
 * Static helpers that open app screens through ARouter routes: each one builds a path, attaches
 * extras and navigates. openUrl dispatches incoming link strings. It URL-decodes the link, sends
 * http links to the in-app web page and maps known customer paths to the repair, cleaning and bill
 * screens using the id query parameter. Anything else goes to ARouter as a URI. The web helpers
 * all pass through openWebWithMenu into openWeb, so every web page receives one WebParams object.
 * The variants that take an Activity and a request code open their screen for a result, and the
 * class keeps no state between calls.
 */
package com.eltera.customer.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.R;
import com.eltera.customer.api.ApiUrls;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyStatusResp;
import com.eltera.customer.business.repair.bean.RepairInitDataResp;
import com.eltera.customer.business.web.WebMenuItem;
import com.eltera.customer.business.web.WebParams;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.NumberUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.UrlUtils;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

/**
 * 页面跳转统一类
 */

public class CustomerRouter {

    public static void openUrl(@NonNull Context context, String url, String title){
        // Blank input is ignored, so callers can pass link fields without checking them first.
        if(StringUtils.isBlank(url)){
            return;
        }

        // A null title becomes an empty string so the web helpers, which are marked non-null,
        // always receive a string.
        if(title == null) title = "";
        try{
            // The link is decoded before any path check, so an encoded link is matched in readable
            // form. A decoding failure falls into the catch below and nothing opens.
            String urlString = URLDecoder.decode(url, "UTF-8");
            // This check runs first, so any string starting with http (https included) opens as a
            // web page with the caller's title, even if its path contains one of the customer
            // paths tested below.
            if(urlString.startsWith("http")){
                openWebWithTitle(context, urlString.trim(), title);
            }
            else if(urlString.contains("/customer/service")){

                // The incoming url and title are ignored here; the fixed service page always
                // opens, with its title taken from resources.
                openWebWithTitle(context, ApiUrls.dailyProblemsUrl, context.getString(R.string.me_tenant_service));
            }
            else if(urlString.contains("/customer/repair/process")){//维修单进度

                // Both a null Uri and a missing id return without navigating, so the parse below
                // only sees a present value.
                Uri uri = Uri.parse(urlString);
                if(uri == null || TextUtils.isEmpty(uri.getQueryParameter("id"))) return;

                int repairId = NumberUtils.parseInt(uri.getQueryParameter("id"), 0);
                // Only a positive id gets through. For example, id=42 parses to 42 and opens
                // repair 42, while a value that NumberUtils turns into its fallback 0 stops here.
                if(repairId <= 0) return;

                // Progress links open the repair detail screen with type 0.
                openRepairDetail(context, repairId);
            }
            else if(urlString.contains("/customer/repair/detail")){//维修单详情

                Uri uri = Uri.parse(urlString);
                if(uri == null || TextUtils.isEmpty(uri.getQueryParameter("id"))) return;

                int repairId = NumberUtils.parseInt(uri.getQueryParameter("id"), 0);
                if(repairId <= 0) return;

                // Detail links open the same repair screen as progress links, differing only in
                // type 1.
                openRepairDetailOfType(context, repairId);
            }
            else if(urlString.contains("/customer/cleaning/process")){//保洁单进度

                // Same id checks as the repair branches; only a positive cleaning id reaches
                // navigation.
                Uri uri = Uri.parse(urlString);
                if(uri == null || TextUtils.isEmpty(uri.getQueryParameter("id"))) return;

                int cleaningId = NumberUtils.parseInt(uri.getQueryParameter("id"), 0);
                if(cleaningId <= 0) return;

                // Cleaning progress links use type 0, and the detail branch below uses type 1 on
                // the same screen.
                openCleaningDetail(context, cleaningId);
            }
            else if(urlString.contains("/customer/cleaning/detail")){//保洁单详情

                Uri uri = Uri.parse(urlString);
                if(uri == null || TextUtils.isEmpty(uri.getQueryParameter("id"))) return;

                int cleaningId = NumberUtils.parseInt(uri.getQueryParameter("id"), 0);
                if(cleaningId <= 0) return;

                openCleaningDetailOfType(context, cleaningId);
            }
            else if(urlString.contains("/bill/pay")){//账单支付信息

                // The id comes from the decoded query string; if it is absent it stays null and is
                // forwarded as it is.
                Map<String, String> params = UrlUtils.parseParams(urlString);
                // Links containing /bill/pay/room become bill_room, and any other /bill/pay link
                // becomes bill_life. For example, .../bill/pay/room?id=7 opens the bill pay screen
                // with type bill_room and id 7.
                String type = urlString.contains("/bill/pay/room") ? "bill_room" : "bill_life";
                String id = params.get("id");
                openBillPay(type, id);
            }
            else {
                // Any link matching no branch is treated as an ARouter route URI, and resolving or
                // rejecting it is left to ARouter.
                Uri uri = Uri.parse(urlString);
                ARouter.getInstance().build(uri).navigation();
            }
        }catch (Exception e) {
            // Exceptions from decoding, parsing or navigation are printed and swallowed, so no
            // exception leaves openUrl.
            e.printStackTrace();
        }
    }

    public static void openArouterPath(@NonNull String path){
        // Navigates to a raw route path with no extras and no transition.
        ARouter.getInstance().build(path).navigation();
    }

    public static void openMain(@NonNull Context context){
        openMainWithCallback(context, null);
    }

    public static void openMainWithCallback(@NonNull Context context, final com.alibaba.android.arouter.facade.callback.NavigationCallback callback){
        // Uses no_move for both enter and exit animations. The callback may be null, as openMain
        // passes, and otherwise receives ARouter's navigation events.
        ARouter.getInstance().build("/customer/main").withTransition(R.anim.no_move, R.anim.no_move).navigation(context, callback);
    }

    public static void openGuideWithCallback(@NonNull Context context, final com.alibaba.android.arouter.facade.callback.NavigationCallback callback){
        ARouter.getInstance().build("/customer/guide").withTransition(R.anim.push_right_in, R.anim.push_left_out).navigation(context, callback);
    }

    public static void openAdvertising(@NonNull Context context){
        openAdvertisingWithCallback(context, null);
    }

    public static void openAdvertisingWithCallback(@NonNull Context context, final com.alibaba.android.arouter.facade.callback.NavigationCallback callback){
        ARouter.getInstance().build("/customer/advertising").withTransition(R.anim.no_move, R.anim.no_move).navigation(context, callback);
    }

    public static void openCity(@NonNull Context context){
        ARouter.getInstance().build("/customer/city").withTransition(R.anim.push_down_in, R.anim.no_move).navigation(context);
    }

    public static void openLogin(@NonNull Context context){
        ARouter.getInstance().build("/customer/login").withTransition(R.anim.push_down_in, R.anim.no_move).navigation(context);
    }

    public static void openLoginWithUrl(@NonNull Context context, String url){
        // The url is sent under the key login_url here but under url in openLoginWithUrlForResult,
        // so the two variants set different extras.
        ARouter.getInstance().build("/customer/login").withTransition(R.anim.push_down_in, R.anim.no_move).withString("login_url", url).navigation(context);
    }

    public static void openLoginForResult(@NonNull Activity activity, int requestCode) {
        // Navigating through the activity with requestCode lets the login result come back to that
        // activity.
        ARouter.getInstance().build("/customer/login").withTransition(R.anim.push_down_in, R.anim.no_move).navigation(activity, requestCode);
    }

    public static void openLoginWithUrlForResult(@NonNull Activity activity, String url, int requestCode) {
        ARouter.getInstance().build("/customer/login").withTransition(R.anim.push_down_in, R.anim.no_move).withString("url", url).navigation(activity, requestCode);
    }

    public static void openRoomList(@NonNull Context context){
        // Passes empty strings for both the rent type and the search text.
        openRoomListFiltered(context, "", "");
    }

    public static void openRoomListFiltered(@NonNull Context context, @NonNull String rentType, @NonNull String searchText){
        ARouter.getInstance().build("/customer/room/list").withString("rent_type", rentType)
                .withString("search_text", searchText).navigation();
    }

    public static void openRoomDetail(@NonNull Context context, String roomId, String rentType){
        ARouter.getInstance().build("/customer/room/detail").withString("id", roomId).withString("rent_type", rentType).navigation();
    }

    public static void openWebUrl(@NonNull Context context, @NonNull String url){
        openWebWithTitle(context, url, "");
    }

    public static void openWebWithTitle(@NonNull Context context, @NonNull String url, @NonNull String title){
        openWebWithMenu(context, url, title, null);
    }

    public static void openWebWithMenu(@NonNull Context context, @NonNull String url, @NonNull String title, WebMenuItem menuItem){
        // Builds the single WebParams object that openWeb carries. openWebWithTitle passes a null
        // menu item here.
        WebParams params = new WebParams.WebParamsBuilder(url).setTitle(title).setWebMenuItem(menuItem).build();
        openWeb(context, params);
    }

    public static void openWeb(@NonNull Context context, @NonNull WebParams webParams){
        // withObject goes through ARouter's serialization service, so WebParams must be
        // convertible by whatever service the app registers.
        ARouter.getInstance().build("/customer/web").withObject("webParams", webParams).navigation();
    }

    public static void openTenantService(@NonNull Context context){
        // Same target as the service branch of openUrl, but the title is read through the
        // application context.
        openWebWithTitle(context, ApiUrls.dailyProblemsUrl, context.getApplicationContext().getString(R.string.me_tenant_service));
    }

    public static void openSearchDefault(){
        openSearch("");
    }

    public static void openSearch(String keywords){
        ARouter.getInstance().build("/customer/search").withString("search_keywords", keywords).navigation();
    }

    public static void openSearchForResult(Activity activity, int requestCode, String keywords){
        // The isForResult flag is set only in this variant; the plain openSearch leaves it unset.
        ARouter.getInstance().build("/customer/search").withString("search_keywords", keywords)
                .withBoolean("isForResult", true).navigation(activity, requestCode);
    }

    public static void openMessage(@NonNull Context context){
        ARouter.getInstance().build("/customer/message").navigation();
    }

    public static void openRepairApply(@NonNull Activity activity){
        ARouter.getInstance().build("/customer/repair/applycategory").navigation();
    }

    public static void openRepairSubmit(@NonNull Activity activity, int category_id, RepairInitDataResp initDataResp){
        // Forwards the chosen category id together with its init data object, which is serialized
        // via withObject.
        ARouter.getInstance().build("/customer/repair/applysubmit").withInt("KEY_PATH_APPLY_CATEGORY_ID", category_id).withObject("KEY_PATH_APPLY_CATEGORY_DATA", initDataResp).navigation();
    }

    public static void openRepairList(@NonNull Context context){
        ARouter.getInstance().build("/customer/repair/list").navigation();
    }

    public static void openRepairDetail(@NonNull Context context, int id){
        ARouter.getInstance().build("/customer/repair/detail").withInt("REPAIR_DETAIL_ID", id).withInt("REPAIR_DETAIL_TYPE", 0).navigation();
    }

    public static void openRepairDetailOfType(@NonNull Context context, int id){
        ARouter.getInstance().build("/customer/repair/detail").withInt("REPAIR_DETAIL_ID", id).withInt("REPAIR_DETAIL_TYPE", 1).navigation();
    }

    public static void openRepairSuccess(@NonNull Activity activity, int id){
        ARouter.getInstance().build("/customer/repair/success").withInt("REPAIR_SUCCESS_ID", id).navigation();
    }

    public static void openCleaningApply(@NonNull Activity activity){
        ARouter.getInstance().build("/customer/cleaning/apply").navigation();
    }

    public static void openCleaningList(@NonNull Activity activity){
        ARouter.getInstance().build("/customer/cleaning/list").navigation();
    }

    public static void openCleaningDetail(@NonNull Context context, int id){
        ARouter.getInstance().build("/customer/cleaning/detail").withInt("CLEANING_DETAIL_ID", id).withInt("CLEANING_DETAIL_TYPE", 0).navigation();
    }

    public static void openCleaningDetailOfType(@NonNull Context context, int id){
        ARouter.getInstance().build("/customer/cleaning/detail").withInt("CLEANING_DETAIL_ID", id).withInt("CLEANING_DETAIL_TYPE", 1).navigation();
    }

    public static void openBill(@NonNull Context context){
        ARouter.getInstance().build("/customer/bill").navigation();
    }

    public static void openBillPay(String type, String id){
        // When called from openUrl, type is bill_room or bill_life and id may be null.
        ARouter.getInstance().build("/customer/bill/pay").withString("type", type).withString("id", id).navigation();
    }

    public static void openCleaningSuccess(@NonNull Activity activity, int id){
        ARouter.getInstance().build("/customer/cleaning/success").withInt("CLEANING_SUCCESS_ID", id).navigation();
    }

    public static void openBiweeklySettings(@NonNull Activity activity, CleaningBiweeklyStatusResp data){
        ARouter.getInstance().build("/customer/cleaning/biweekly_set")
                .withObject("KEY_BIWEEKLY_SETTING_DATA", data).navigation();
    }

    public static void openRoomMap(@NonNull Activity activity){
        ARouter.getInstance().build("/customer/map/room").navigation();
    }

    public static void openAccount(@NonNull Context context){
        ARouter.getInstance().build("/customer/account").navigation();
    }

    public static void openPhotoView(@NonNull Context context, @NonNull List<String> pics, int position){
        // The picture list is serialized through withObject, like WebParams, and the position is
        // sent beside it as an int.
        ARouter.getInstance().build("/customer/photoview").withObject("pics", pics).withInt("position", position).navigation();
    }

    public static void openCleaningEvaluate(@NonNull Context context, String uuid) {
        openEvaluate(context, "cleaning", uuid);
    }

    public static void openRepairEvaluate(@NonNull Context context, String uuid) {
        openEvaluate(context, "repair", uuid);
    }

    public static void openFeedbackEvaluate(@NonNull Context context, String uuid) {
        openEvaluate(context, "feedback", uuid);
    }

    private static void openEvaluate(@NonNull Context context, String type, String uuid) {
        // All three evaluate helpers share this route and differ only in the type string. Unlike
        // most helpers here, this one navigates with the given context.
        ARouter.getInstance().build("/customer/evaluate").withString("type", type).withString("task_id", uuid).navigation(context);
    }

    public static void openWallet(boolean isTenant) {
        ARouter.getInstance().build("/customer/wallet")
                .withBoolean("is_tenant", isTenant).navigation();
    }

    public static void openCashback(String contractId) {
        ARouter.getInstance().build("/customer/contract/cashback")
                .withString("contract_id", contractId).navigation();
    }
    
    public static void openCouponList(BaseActivity activity, int requestCode) {
        // Opens the coupon list with type 1, and its result is delivered to the given activity
        // under requestCode.
        ARouter.getInstance().build("/customer/coupon/list")
                .withInt("type", 1).navigation(activity, requestCode);
    }
    
}
