/*
 * Pairs the life bill view, which receives either the loaded BillBean or an HttpError, with an
 * abstract presenter bound to it. The presenter's loadBill starts the request. The presenter base
 * and its method are package-private, so only classes in this package can implement them.
 */
package com.eltera.customer.business.bill.life;

import com.eltera.customer.business.bill.BillBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

public class LifeBillContract {
    public interface LifeBillView extends PresenterBound<LifeBillPresenterBase> {

        void onLivingBillDataResponseSuccess(BillBean bean);

        void onLivingBillDataResponseFailure(HttpError e);
    }

    static abstract class LifeBillPresenterBase extends BasePresenter<LifeBillView> {

        abstract void loadBill();
    }
}
