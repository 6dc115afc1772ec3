/*
 * Declares the view and presenter pair for the contract list. The view receives either a contract
 * list or an HttpError, and the presenter exposes a single load action.
 */
package com.eltera.customer.business.landlord.contract;

import com.eltera.customer.business.landlord.contract.bean.LandlordContractBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

/**
 * 房东签约合同Contract
 */
public class LandlordContractContract {
    public interface LandlordContractView extends PresenterBound<LandlordContractPresenter> {
        void showContracts(List<LandlordContractBean> contracts);
        void showError(HttpError error);
    }

     /**
      * The package-private presenter and its loadData limit implementations and callers to this
      * package.
      */
     static abstract class LandlordContractPresenter extends BasePresenter<LandlordContractView> {
        abstract void loadData();
    }
}
