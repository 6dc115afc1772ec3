/*
 * Declares the contract between the bill payment screen and its presenter. The presenter loads or
 * recomputes a bill, or submits a payment, and reports each outcome through the matching view
 * callback. Load failures and payment failures go to separate error methods.
 */
package com.eltera.customer.business.bill.pay;

import android.support.annotation.NonNull;

import com.eltera.customer.business.bill.pay.bean.BillPayBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class BillPayContract {

    public interface BillPayView extends PresenterBound<BillPayPresenter> {

        void showBill(BillPayBean payBean);

        void showLoadError(HttpError error);

        void onPaySuccess(String paymentJson);

        void onPayError(HttpError error);
    }

    abstract static class BillPayPresenter extends BasePresenter<BillPayView> {

        abstract void loadBill(String billType, @NonNull String billId);

        abstract void payBills(String billType, String billId, List<String> ids);

        abstract void submitPayment(@NonNull String code, @NonNull String channel);

    }
}
