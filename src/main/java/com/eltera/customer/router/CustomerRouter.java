package com.eltera.customer.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.a.a_2;
import com.eltera.customer.R;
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
        if(StringUtils.isBlank(url)){
            return;
        }

        if(title == null) title = "";
        try{
            String urlString = URLDecoder.decode(url, "UTF-8");
            if(urlString.startsWith("http")){
                openWebWithTitle(context, urlString.trim(), title);
            }
            else if(urlString.contains("/customer/service")){

                openWebWithTitle(context, "https://www.rental.example/api-page/daily-problems", context.getString(R.string.me_tenant_service));
            }
            else if(urlString.contains("/customer/repair/process")){//维修单进度

                Uri uri = Uri.parse(urlString);
                if(uri == null || TextUtils.isEmpty(uri.getQueryParameter("id"))) return;

                int repairId = NumberUtils.parseInt(uri.getQueryParameter("id"), 0);
                if(repairId <= 0) return;

                openRepairDetail(context, repairId);
            }
            else if(urlString.contains("/customer/repair/detail")){//维修单详情

                Uri uri = Uri.parse(urlString);
                if(uri == null || TextUtils.isEmpty(uri.getQueryParameter("id"))) return;

                int repairId = NumberUtils.parseInt(uri.getQueryParameter("id"), 0);
                if(repairId <= 0) return;

                openRepairDetailOfType(context, repairId);
            }
            else if(urlString.contains("/customer/cleaning/process")){//保洁单进度

                Uri uri = Uri.parse(urlString);
                if(uri == null || TextUtils.isEmpty(uri.getQueryParameter("id"))) return;

                int cleaningId = NumberUtils.parseInt(uri.getQueryParameter("id"), 0);
                if(cleaningId <= 0) return;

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

                Map<String, String> params = UrlUtils.parseParams(urlString);
                String type = urlString.contains("/bill/pay/room") ? "bill_room" : "bill_life";
                String id = params.get("id");
                openBillPay(type, id);
            }
            else {
                Uri uri = Uri.parse(urlString);
                a_2.a().a(uri).j();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openArouterPath(@NonNull String path){
        a_2.a().a(path).j();
    }

    public static void openMain(@NonNull Context context){
        openMainWithCallback(context, null);
    }

    public static void openMainWithCallback(@NonNull Context context, final com.alibaba.android.arouter.facade.b.b callback){
        a_2.a().a("/customer/main").a(R.anim.no_move, R.anim.no_move).a(context, callback);
    }

    public static void openGuideWithCallback(@NonNull Context context, final com.alibaba.android.arouter.facade.b.b callback){
        a_2.a().a("/customer/guide").a(R.anim.push_right_in, R.anim.push_left_out).a(context, callback);
    }

    public static void openAdvertising(@NonNull Context context){
        openAdvertisingWithCallback(context, null);
    }

    public static void openAdvertisingWithCallback(@NonNull Context context, final com.alibaba.android.arouter.facade.b.b callback){
        a_2.a().a("/customer/advertising").a(R.anim.no_move, R.anim.no_move).a(context, callback);
    }

    public static void openCity(@NonNull Context context){
        a_2.a().a("/customer/city").a(R.anim.push_down_in, R.anim.no_move).a(context);
    }

    public static void openLogin(@NonNull Context context){
        a_2.a().a("/customer/login").a(R.anim.push_down_in, R.anim.no_move).a(context);
    }

    public static void openLoginWithUrl(@NonNull Context context, String url){
        a_2.a().a("/customer/login").a(R.anim.push_down_in, R.anim.no_move).a("login_url", url).a(context);
    }

    public static void openLoginForResult(@NonNull Activity activity, int requestCode) {
        a_2.a().a("/customer/login").a(R.anim.push_down_in, R.anim.no_move).a(activity, requestCode);
    }

    public static void openLoginWithUrlForResult(@NonNull Activity activity, String url, int requestCode) {
        a_2.a().a("/customer/login").a(R.anim.push_down_in, R.anim.no_move).a("url", url).a(activity, requestCode);
    }

    public static void openRoomList(@NonNull Context context){
        openRoomListFiltered(context, "", "");
    }

    public static void openRoomListFiltered(@NonNull Context context, @NonNull String rentType, @NonNull String searchText){
        a_2.a().a("/customer/room/list").a("rent_type", rentType)
                .a("search_text", searchText).j();
    }

    public static void openRoomDetail(@NonNull Context context, String roomId, String rentType){
        a_2.a().a("/customer/room/detail").a("id", roomId).a("rent_type", rentType).j();
    }

    public static void openWebUrl(@NonNull Context context, @NonNull String url){
        openWebWithTitle(context, url, "");
    }

    public static void openWebWithTitle(@NonNull Context context, @NonNull String url, @NonNull String title){
        openWebWithMenu(context, url, title, null);
    }

    public static void openWebWithMenu(@NonNull Context context, @NonNull String url, @NonNull String title, WebMenuItem menuItem){
        WebParams params = new WebParams.Builder(url).title(title).menuItem(menuItem).build();
        openWeb(context, params);
    }

    public static void openWeb(@NonNull Context context, @NonNull WebParams webParams){
        a_2.a().a("/customer/web").a("webParams", (Object) webParams).j();
    }

    public static void openTenantService(@NonNull Context context){
        openWebWithTitle(context, "https://www.rental.example/api-page/daily-problems", context.getApplicationContext().getString(R.string.me_tenant_service));
    }

    public static void openSearchDefault(){
        openSearch("");
    }

    public static void openSearch(String keywords){
        a_2.a().a("/customer/search").a("search_keywords", keywords).j();
    }

    public static void openSearchForResult(Activity activity, int requestCode, String keywords){
        a_2.a().a("/customer/search").a("search_keywords", keywords)
                .a("isForResult", true).a(activity, requestCode);
    }

    public static void openMessage(@NonNull Context context){
        a_2.a().a("/customer/message").j();
    }

    public static void openRepairApply(@NonNull Activity activity){
        a_2.a().a("/customer/repair/applycategory").j();
    }

    public static void openRepairSubmit(@NonNull Activity activity, int category_id, RepairInitDataResp initDataResp){
        a_2.a().a("/customer/repair/applysubmit").a("KEY_PATH_APPLY_CATEGORY_ID", category_id).a("KEY_PATH_APPLY_CATEGORY_DATA", (Object) initDataResp).j();
    }

    public static void openRepairList(@NonNull Context context){
        a_2.a().a("/customer/repair/list").j();
    }

    public static void openRepairDetail(@NonNull Context context, int id){
        a_2.a().a("/customer/repair/detail").a("REPAIR_DETAIL_ID", id).a("REPAIR_DETAIL_TYPE", 0).j();
    }

    public static void openRepairDetailOfType(@NonNull Context context, int id){
        a_2.a().a("/customer/repair/detail").a("REPAIR_DETAIL_ID", id).a("REPAIR_DETAIL_TYPE", 1).j();
    }

    public static void openRepairSuccess(@NonNull Activity activity, int id){
        a_2.a().a("/customer/repair/success").a("REPAIR_SUCCESS_ID", id).j();
    }

    public static void openCleaningApply(@NonNull Activity activity){
        a_2.a().a("/customer/cleaning/apply").j();
    }

    public static void openCleaningList(@NonNull Activity activity){
        a_2.a().a("/customer/cleaning/list").j();
    }

    public static void openCleaningDetail(@NonNull Context context, int id){
        a_2.a().a("/customer/cleaning/detail").a("CLEANING_DETAIL_ID", id).a("CLEANING_DETAIL_TYPE", 0).j();
    }

    public static void openCleaningDetailOfType(@NonNull Context context, int id){
        a_2.a().a("/customer/cleaning/detail").a("CLEANING_DETAIL_ID", id).a("CLEANING_DETAIL_TYPE", 1).j();
    }

    public static void openBill(@NonNull Context context){
        a_2.a().a("/customer/bill").j();
    }

    public static void openBillPay(String type, String id){
        a_2.a().a("/customer/bill/pay").a("type", type).a("id", id).j();
    }

    public static void openCleaningSuccess(@NonNull Activity activity, int id){
        a_2.a().a("/customer/cleaning/success").a("CLEANING_SUCCESS_ID", id).j();
    }

    public static void openBiweeklySettings(@NonNull Activity activity, CleaningBiweeklyStatusResp data){
        a_2.a().a("/customer/cleaning/biweekly_set")
                .a("KEY_BIWEEKLY_SETTING_DATA", (Object) data).j();
    }

    public static void openRoomMap(@NonNull Activity activity){
        a_2.a().a("/customer/map/room").j();
    }

    public static void openAccount(@NonNull Context context){
        a_2.a().a("/customer/account").j();
    }

    public static void openPhotoView(@NonNull Context context, @NonNull List<String> pics, int position){
        a_2.a().a("/customer/photoview").a("pics", pics).a("position", position).j();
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
        a_2.a().a("/customer/evaluate").a("type", type).a("task_id", uuid).a(context);
    }

    public static void openWallet(boolean isTenant) {
        a_2.a().a("/customer/wallet")
                .a("is_tenant", isTenant).j();
    }

    public static void openCashback(String contractId) {
        a_2.a().a("/customer/contract/cashback")
                .a("contract_id", contractId).j();
    }
    
    public static void openCouponList(BaseActivity activity, int requestCode) {
        a_2.a().a("/customer/coupon/list")
                .a("type", 1).a(activity, requestCode);
    }
    
}
