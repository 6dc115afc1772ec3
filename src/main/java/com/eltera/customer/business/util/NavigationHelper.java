/*
 * Static helpers that open the app's screens from any Activity or Context. Several entry points
 * first check UserPrefs.needLogin and open the login screen instead of the target; the rest start
 * the target directly. Arguments travel as intent extras, mostly under the target screen's own
 * constant keys. Shared detail screens get an EXTRA_TYPE of 0 or 1 to pick their mode. Permission
 * requests and the image picker are wrapped here too, returning results through a callback or
 * through onActivityResult with the caller's request code.
 */
package com.eltera.customer.business.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.eltera.customer.R;
import com.eltera.customer.api.body.WechatLoginBody;
import com.eltera.customer.business.account.ui.ModifyPhoneNumActvity;
import com.eltera.customer.business.account.ui.UserInfoLoveNameEditActvity;
import com.eltera.customer.business.account.ui.UserInfoSettingActvity;
import com.eltera.customer.business.common.listener.BooleanCallback;
import com.eltera.customer.business.complain.ui.ComplainApplySuccessActivity;
import com.eltera.customer.business.complain.ui.ComplainDetailActivity;
import com.eltera.customer.business.complain.ui.ComplainListActivity;
import com.eltera.customer.business.complain.ui.MyComplainActivity;
import com.eltera.customer.business.contract.bean.ClearCashPledge;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.business.contract.ui.ContractApplyBackActivity;
import com.eltera.customer.business.contract.ui.ContractApplyBackComfirmActivity;
import com.eltera.customer.business.contract.ui.ContractApplyContinueActivity;
import com.eltera.customer.business.contract.ui.ContractApplyExchangeActivity;
import com.eltera.customer.business.contract.ui.ContractApplySuccessActivity;
import com.eltera.customer.business.contract.ui.ContractChooseChangeTypeActivity;
import com.eltera.customer.business.contract.ui.ContractDetailBackActivity;
import com.eltera.customer.business.contract.ui.ContractDetailCEActivity;
import com.eltera.customer.business.contract.ui.ContractListActivity;
import com.eltera.customer.business.contract.ui.ContractPaymentScheduleActivity;
import com.eltera.customer.business.lock.ui.GesturePasswordActivity;
import com.eltera.customer.business.lock.ui.GesturePasswordForgetActivity;
import com.eltera.customer.business.lock.ui.GesturePasswordSettingActivity;
import com.eltera.customer.business.lock.ui.SmartLockActivity;
import com.eltera.customer.business.lock.ui.SmartLockChangePwdActivity;
import com.eltera.customer.business.lock.ui.SmartLockTempPwdActivity;
import com.eltera.customer.business.login.bindphone.BindPhoneActivity;
import com.eltera.customer.business.main.MainActivity;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.ronglian.RongLianSDK;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class NavigationHelper {

    /**
     * Opens a fixed web page titled from a string resource, with no login check.
     */
    public static void openTenantService(@NonNull Context context) {
        String url = "https://www.rental-app.example/api-page/daily-problems";
        CustomerRouter.openWebWithTitle(context, url, context.getString(R.string.me_tenant_service));
    }

    public static void openOnlineService(@NonNull Activity activity) {
        // Logged-out users go to login and no chat is launched.
        if (UserPrefs.needLogin()) {
            CustomerRouter.openLogin(activity);
        } else {
            // The display name falls back in order: chat user name, then nickname, then mobile; a
            // blank chat name with nickname "N" gives "N", and both blank gives the mobile number.
            String name = UserPrefs.getRonglianUserName();
            if (StringUtils.isBlank(name)) {
                name = UserPrefs.getNickname();
            }

            RongLianSDK.launch(activity, StringUtils.isBlank(name) ? UserPrefs.getMobile() : name, UserPrefs.getRonglianUserId());
        }
    }

    /**
     * Login-gated, like the setting screen below; the forget screen opens without a check.
     */
    public static void openGesturePassword(@NonNull Activity activity) {
        if (UserPrefs.needLogin()) {
            CustomerRouter.openLogin(activity);
        } else {
            activity.startActivity(new Intent(activity, GesturePasswordActivity.class));
        }
    }

    public static void openGesturePasswordSetting(@NonNull Activity activity) {
        if (UserPrefs.needLogin()) {
            CustomerRouter.openLogin(activity);
        } else {
            activity.startActivity(new Intent(activity, GesturePasswordSettingActivity.class));
        }
    }

    public static void openGesturePasswordForget(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, GesturePasswordForgetActivity.class));
    }

    /**
     * The three smart-lock screens open without a login check.
     */
    public static void openSmartLock(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, SmartLockActivity.class));
    }

    public static void openSmartLockChangePwd(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, SmartLockChangePwdActivity.class));
    }

    public static void openSmartLockTempPwd(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, SmartLockTempPwdActivity.class));
    }

    /**
     * Logged-out users get the login screen instead of the contract list.
     */
    public static void openContractList(@NonNull Activity activity) {
        if (UserPrefs.needLogin()) {
            CustomerRouter.openLogin(activity);
        } else {
            activity.startActivity(new Intent(activity, ContractListActivity.class));
        }
    }

    /**
     * Each extra key is the target activity's public EXTRA_ constant, so the sender and the
     * receiving screen share one key.
     */
    public static void openContractPaymentSchedule(@NonNull Activity activity, int contractId) {
        Intent intent = new Intent(activity, ContractPaymentScheduleActivity.class);
        intent.putExtra(ContractPaymentScheduleActivity.EXTRA_DATA, contractId);
        activity.startActivity(intent);
    }

    /**
     * Passes the whole contract list entry, not just its id, as EXTRA_DATA; the continue, exchange
     * and back screens below take it the same way.
     */
    public static void openContractChooseChangeType(@NonNull Activity activity, ContractListResp listResp) {
        Intent intent = new Intent(activity, ContractChooseChangeTypeActivity.class);
        intent.putExtra(ContractChooseChangeTypeActivity.EXTRA_DATA, listResp);
        activity.startActivity(intent);
    }

    public static void openContractApplyContinue(@NonNull Activity activity, ContractListResp listResp) {
        Intent intent = new Intent(activity, ContractApplyContinueActivity.class);
        intent.putExtra(ContractApplyContinueActivity.EXTRA_DATA, listResp);
        activity.startActivity(intent);
    }

    public static void openContractApplyExchange(@NonNull Activity activity, ContractListResp listResp) {
        Intent intent = new Intent(activity, ContractApplyExchangeActivity.class);
        intent.putExtra(ContractApplyExchangeActivity.EXTRA_DATA, listResp);
        activity.startActivity(intent);
    }

    /**
     * type goes under EXTRA_TYPE and flag under EXTRA_DATA, so the receiver reads flag from the
     * data key.
     */
    public static void openContractApplySuccess(@NonNull Activity activity, int type, int flag) {
        Intent intent = new Intent(activity, ContractApplySuccessActivity.class);
        intent.putExtra(ContractApplySuccessActivity.EXTRA_TYPE, type);
        intent.putExtra(ContractApplySuccessActivity.EXTRA_DATA, flag);
        activity.startActivity(intent);
    }

    public static void openContractApplyBack(@NonNull Activity activity, ContractListResp listResp) {
        Intent intent = new Intent(activity, ContractApplyBackActivity.class);
        intent.putExtra(ContractApplyBackActivity.EXTRA_DATA, listResp);
        activity.startActivity(intent);
    }

    public static void openContractApplyBackConfirm(@NonNull Activity activity, ClearCashPledge cashPledge) {
        Intent intent = new Intent(activity, ContractApplyBackComfirmActivity.class);
        intent.putExtra(ContractApplyBackComfirmActivity.EXTRA_DATA, cashPledge);
        activity.startActivity(intent);
    }

    /**
     * Change and exchange share ContractDetailCEActivity; this entry passes EXTRA_TYPE 0 and the
     * next passes 1.
     */
    public static void openContractDetailChange(@NonNull Activity activity, int contractId) {
        Intent intent = new Intent(activity, ContractDetailCEActivity.class);
        intent.putExtra(ContractDetailCEActivity.EXTRA_DATA, contractId);
        intent.putExtra(ContractDetailCEActivity.EXTRA_TYPE, 0);
        activity.startActivity(intent);
    }

    public static void openContractDetailExchange(@NonNull Activity activity, int contractId) {
        Intent intent = new Intent(activity, ContractDetailCEActivity.class);
        intent.putExtra(ContractDetailCEActivity.EXTRA_DATA, contractId);
        intent.putExtra(ContractDetailCEActivity.EXTRA_TYPE, 1);
        activity.startActivity(intent);
    }

    /**
     * ContractDetailBackActivity gets EXTRA_TYPE 0 here and 1 from openContractDetailBackSuccess
     * below.
     */
    public static void openContractDetailBackApplying(@NonNull Activity activity, int contractId) {
        Intent intent = new Intent(activity, ContractDetailBackActivity.class);
        intent.putExtra(ContractDetailBackActivity.EXTRA_TYPE, 0);
        intent.putExtra(ContractDetailBackActivity.EXTRA_DATA, contractId);
        activity.startActivity(intent);
    }

    public static void openContractDetailBackSuccess(@NonNull Activity activity, int contractId) {
        Intent intent = new Intent(activity, ContractDetailBackActivity.class);
        intent.putExtra(ContractDetailBackActivity.EXTRA_TYPE, 1);
        intent.putExtra(ContractDetailBackActivity.EXTRA_DATA, contractId);
        activity.startActivity(intent);
    }

    /**
     * The two complaint list screens open without a login check.
     */
    public static void openMyComplain(@NonNull Activity activity){
        activity.startActivity(new Intent(activity, MyComplainActivity.class));
        
    }
    public static void openComplainList(@NonNull Activity activity){
        activity.startActivity(new Intent(activity, ComplainListActivity.class));
        
    }

    /**
     * Of the complaint detail entries only this one is login-gated; it passes EXTRA_TYPE 0, while
     * openComplainDetailSuccess passes 1 with no check.
     */
    public static void openComplainDetailApplying(@NonNull Activity activity, int complainId) {
        if (UserPrefs.needLogin()) {
            CustomerRouter.openLogin(activity);
        } else {
        Intent intent = new Intent(activity, ComplainDetailActivity.class);
        intent.putExtra(ComplainDetailActivity.EXTRA_TYPE, 0);
        intent.putExtra(ComplainDetailActivity.EXTRA_DATA, complainId);
        activity.startActivity(intent);
        }
    }

    public static void openComplainDetailSuccess(@NonNull Activity activity, int complainId) {
        Intent intent = new Intent(activity, ComplainDetailActivity.class);
        intent.putExtra(ComplainDetailActivity.EXTRA_TYPE, 1);
        intent.putExtra(ComplainDetailActivity.EXTRA_DATA, complainId);
        activity.startActivity(intent);
    }

    /**
     * complainId is stored under the ComplainApplySuccessActivity key and is the screen's only
     * extra.
     */
    public static void openComplainApplySuccess(@NonNull Activity activity, int complainId) {
        Intent intent = new Intent(activity, ComplainApplySuccessActivity.class);
        intent.putExtra(ComplainApplySuccessActivity.EXTRA_DATA, complainId);
        activity.startActivity(intent);
    }

    /**
     * Returns without prompting when the permission array is null or empty or the callback is
     * null; RxPermissions then emits one Boolean for the whole set, true only if every permission
     * was granted, and callback.onResult receives it.
     */
    public static void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, BooleanCallback callback) {
        if (permissions == null || permissions.length == 0 || callback == null) return;

        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(permissions)
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object value) {
                        Boolean granted = (Boolean) value;
                        handlePermissionResult(granted);
                    }

                    public void handlePermissionResult(@io.reactivex.annotations.NonNull Boolean granted) {
                        if (callback != null) {
                            callback.onResult(granted);
                        }
                    }
                });
    }

    public static void openImagePicker(@NonNull Activity activity, int maxCount, int requestCode) {
        // Images only, without numbered selection badges, up to maxCount; a camera entry is
        // included, with captures stored through the FileProvider authority given to
        // CaptureStrategy, thumbnails are drawn by Glide at 0.85 scale, and the picked images come
        // back to the activity's onActivityResult under requestCode.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .theme(R.style.Matisse_DanKe)
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.eltera.ronglian.fileprovider"))
                .maxSelectable(maxCount)
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.zhihu_matisse_grid_expected_size))
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(requestCode);
    }

    /**
     * Takes a Context, so both the login fallback and the settings screen are started from it.
     */
    public static void openUserInfoSetting(@NonNull Context context){
        if (UserPrefs.needLogin()){
            CustomerRouter.openLogin(context);
        }else {
            context.startActivity(new Intent(context, UserInfoSettingActvity.class));
        }
    }

    public static void openBindPhone(@NonNull Context context, @NonNull WechatLoginBody wechatLoginBody){
        // The intent, carrying the login body, is built by BindPhoneActivity.newIntent.
        context.startActivity(BindPhoneActivity.newIntent(context, wechatLoginBody));
    }

    public static void openNicknameEdit(@NonNull Activity activity,int requestCode,String nickName){
        Intent intent = new Intent(activity, UserInfoLoveNameEditActvity.class);
        // Uses the literal key "nickName" rather than a target constant, so the edit screen must
        // read that exact string; the result returns under requestCode.
        intent.putExtra("nickName",nickName);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void openModifyPhone(@NonNull Activity activity,int requestCode,String phone){
        Intent intent = new Intent(activity, ModifyPhoneNumActvity.class);
        // Same pattern with the literal key "phone".
        intent.putExtra("phone",phone);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void openMain(@NonNull Context context){
        // Starts MainActivity from the given context with no extras or flags.
        context.startActivity(new Intent(context, MainActivity.class));
    }

}
