/*
 * Declares the cleaning-service view callbacks, one interface per kind of request, and an abstract
 * presenter with one method per request. Because the presenter is typed on the raw PresenterBound,
 * a single presenter can serve any of these views. Each result reaches only a view that implements
 * the matching interface. CombinedView lets one view receive both order-creation and init-data
 * results.
 */
package com.eltera.customer.business.cleaning.contract;

import com.eltera.customer.business.cleaning.bean.CleaningAuthReq;
import com.eltera.customer.business.cleaning.bean.CleaningAuthResp;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyManageReq;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyStatusResp;
import com.eltera.customer.business.cleaning.bean.CleaningDetailResp;
import com.eltera.customer.business.cleaning.bean.CleaningInitDataResp;
import com.eltera.customer.business.cleaning.bean.CleaningListResp;
import com.eltera.customer.business.cleaning.bean.CreateCleaningOrderReq;
import com.eltera.customer.business.cleaning.bean.CreateCleaningOrderResp;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

/**
 * 家政服务合同
 */
public class CleaningContract {

    // ========== View 层 ==========

    public interface ListView extends PresenterBound<Presenter> {
        /**
         * List, biweekly-status and biweekly-manage errors carry the business code as well as the
         * description, while the other error callbacks get only the description.
         */
        void onListLoaded(CleaningListResp resp);
        void onListError(String businessCode, String desc);
    }

    public interface DetailView extends PresenterBound<Presenter> {
        void onDetailLoaded(CleaningDetailResp resp);
        void onDetailError(String desc);
    }

    public interface ActionView extends PresenterBound<Presenter> {
        /**
         * Takes no data, because CleaningPresenter drops the reply string before calling it.
         */
        void onActionSuccess();
        void onActionError(String desc);
    }

    public interface AuthView extends PresenterBound<Presenter> {
        void onAuthSuccess(CleaningAuthResp resp);
        void onAuthError(String desc);
    }

    public interface BiweeklyStatusView extends PresenterBound<Presenter> {
        void onBiweeklyStatusLoaded(CleaningBiweeklyStatusResp resp);
        void onBiweeklyStatusError(String businessCode, String desc);
    }

    public interface BiweeklyManageView extends PresenterBound<Presenter> {
        /**
         * Receives the server's reply string from CleaningPresenter unchanged.
         */
        void onManageSuccess(String result);
        void onManageError(String businessCode, String desc);
    }

    /** 创建订单 */
    public interface CreateOrderView extends PresenterBound<Presenter> {
        void onOrderCreated(CreateCleaningOrderResp resp);
        void onOrderError(String desc);
    }

    /** 加载初始化数据 */
    public interface InitDataView extends PresenterBound<Presenter> {
        void onInitDataLoaded(CleaningInitDataResp resp);
        void onInitDataError(String desc);
    }

    /**
     * 组合：同时实现 CreateOrderView 和 InitDataView
     */
    public abstract static class CombinedView implements CreateOrderView, InitDataView {
    }

    // ========== Presenter 层 ==========

    public abstract static class Presenter extends BasePresenter<PresenterBound> {
        /**
         * CleaningPresenter pairs each method with one view interface, for example loadList with
         * ListView and createOrder with CreateOrderView.
         */
        public abstract void loadList(int page);
        public abstract void loadDetail(int id);
        /**
         * In CleaningPresenter this sends the id to the API's cancelCleaningOrder call.
         */
        public abstract void sendAction(int id);
        public abstract void submitAuth(CleaningAuthReq req);
        public abstract void loadBiweeklyStatus();
        public abstract void manageBiweekly(CleaningBiweeklyManageReq req);
        public abstract void createOrder(CreateCleaningOrderReq req);
        public abstract void loadInitData();
    }
}
