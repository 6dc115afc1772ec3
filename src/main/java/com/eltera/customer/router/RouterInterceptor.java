/*
 * ARouter interceptor that checks each postcard's path: for twelve listed paths it opens the login
 * page (passing the postcard's URI when present) and interrupts the navigation while
 * UserPrefs.needLogin() is true. All other paths, and the listed ones once logged in, continue
 * unchanged, and each branch calls exactly one callback method.
 */
package com.eltera.customer.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.eltera.customer.DKApplication;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.router.RouteConstants.BillRoute;
import com.eltera.customer.router.RouteConstants.CleaningRoute;
import com.eltera.customer.router.RouteConstants.ContractRoute;
import com.eltera.customer.router.RouteConstants.CustomerRoute;
import com.eltera.customer.router.RouteConstants.MessageRoute;
import com.eltera.customer.router.RouteConstants.RepairRoute;
import com.eltera.customer.router.RouteConstants.WalletRoute;

/*
 * ARouter的路由跳转拦截器
 */
@Interceptor(priority = 1)
public class RouterInterceptor implements IInterceptor {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        String path = postcard.getPath();
        // Null when the postcard has no URI; otherwise the trimmed URI text, which is handed on to
        // the login page.
        String loginUrl = postcard.getUri() != null ? postcard.getUri().toString().trim() : null;

        // A null path is switched as the empty string, because switching on a null String throws
        // NullPointerException; the empty string matches no case and falls to default.
        switch (path == null ? "" : path) {
            case CustomerRoute.FEEDBACK_PATH:
            case MessageRoute.MESSAGE_PATH:
            case CustomerRoute.COMPLAIN_PATH:
            case WalletRoute.WALLET_PATH:
            case CustomerRoute.FAVORITE_PATH:
            case BillRoute.BILL_PATH:
            case BillRoute.BILL_PAY_PATH:
            case RepairRoute.REPAIR_LIST_PATH:
            case RepairRoute.REPAIR_DETAIL_PATH:
            case CleaningRoute.CLEANING_LIST_PATH:
            case ContractRoute.CONTRACT_LIST_PATH:
            case CustomerRoute.COUPON_LIST_PATH:
                // Example: a /customer/wallet postcard with no URI while needLogin() is true calls
                // openLogin, then onInterrupt, so the wallet page never opens;
                // /customer/wallet/card/list matches no case and continues regardless.
                if (UserPrefs.needLogin()) {
                    if (loginUrl != null) {
                        CustomerRouter.openLoginWithUrl(DKApplication.getTopActivity(), loginUrl);
                    } else {
                        CustomerRouter.openLogin(DKApplication.getTopActivity());
                    }
                    // Stops the original navigation after the login page has been started; the
                    // exception text is fixed.
                    callback.onInterrupt(new Exception("ARouter"));
                } else {
                    callback.onContinue(postcard);
                }
                break;
            default:
                callback.onContinue(postcard);
                break;
        }
    }
}
