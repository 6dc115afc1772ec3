/*
 * Pairs the view and presenter roles for the profit screen. The view receives either a list or an
 * HttpError. The presenter has one job, loadData, and both it and the presenter class are
 * package-private, so only this package implements or calls them.
 */
package com.eltera.customer.business.landlord.profit;

import com.eltera.customer.business.landlord.profit.bean.LandlordProfitBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class LandlordProfitContract {
    public interface LandlordProfitView extends PresenterBound<LandlordProfitPresenter> {
        void showList(List<LandlordProfitBean> list);

        void showError(HttpError error);
    }

    static abstract class LandlordProfitPresenter extends BasePresenter<LandlordProfitView> {
        abstract void loadData();
    }
}
