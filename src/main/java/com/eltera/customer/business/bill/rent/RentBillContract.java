/*
 * Pairs the rent bill view, which receives either a loaded BillBean or an HttpError, with a
 * presenter whose loadData starts the request.
 */
package com.eltera.customer.business.bill.rent;

import com.eltera.customer.business.bill.BillBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

/**
 * Contract of Rent Bill page
 */

public class RentBillContract {

    public interface RentBillView extends PresenterBound<RentBillPresenter> {
        void onRentBillDataResponseSuccess(BillBean data);
        void onRentBillDataResponseFailure(HttpError error);
    }

    /**
     * Package-private, so only classes in this package can call loadData.
     */
    abstract static class RentBillPresenter extends BasePresenter<RentBillView> {
        abstract void loadData();
    }
}
