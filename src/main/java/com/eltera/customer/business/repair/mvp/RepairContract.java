/*
 * Declares one repair presenter and six view interfaces, each bound to that presenter and each
 * receiving one screen's results: init data, order creation, authorisation, list, detail and
 * cancellation. RepairPresenter is typed on the raw PresenterBound, so one presenter class can be
 * attached to any of these views. RepairPresenterImpl then delivers each call's result only when
 * the attached view implements that call's interface.
 */
package com.eltera.customer.business.repair.mvp;

import com.eltera.customer.business.repair.bean.RepairAuthReq;
import com.eltera.customer.business.repair.bean.RepairAuthResp;
import com.eltera.customer.business.repair.bean.RepairCreateOrderReq;
import com.eltera.customer.business.repair.bean.RepairCreateOrderResp;
import com.eltera.customer.business.repair.bean.RepairDetailResp;
import com.eltera.customer.business.repair.bean.RepairInitDataResp;
import com.eltera.customer.business.repair.bean.RepairListResp;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

public class RepairContract {

    public interface RepairInitView extends PresenterBound<RepairPresenter> {

        void showInitData(RepairInitDataResp data);

        /**
         * RepairPresenterImpl passes the HttpError's description here, not a code.
         */
        void showError(String code);
    }

    public interface RepairCreateOrderView extends PresenterBound<RepairPresenter> {

        void showOrderResult(RepairCreateOrderResp data);

        void showError(String code);

    }

    public interface RepairAuthView extends PresenterBound<RepairPresenter> {

        void showAuthResult(RepairAuthResp data);

        void showError(String code);

    }

    /**
     * The raw PresenterBound type lets any of the six views attach. Each presenter method's
     * outcome reaches only a view of its own matching type.
     */
    public static abstract class RepairPresenter extends BasePresenter<PresenterBound> {
        public abstract void loadInitData();

        public abstract void submitOrder(RepairCreateOrderReq req);

        /**
         * The implementation sends currentPage unchanged, with ApiManager.MAX_PAGE_SIZE as the
         * page size.
         */
        public abstract void loadRepairList(int currentPage);

        public abstract void loadDetail(int id);

        public abstract void cancelRepair(int id);

        public abstract void submitAuth(RepairAuthReq req);
    }

    public interface RepairListView extends PresenterBound<RepairPresenter> {

        void showList(RepairListResp data);

        /**
         * This is the only view that gets both the error's business code and its description.
         */
        void showListError(String code, String desc);

    }

    public interface RepairDetailView extends PresenterBound<RepairPresenter> {

        void showDetail(RepairDetailResp data);

        void showError(String code);

    }

    public interface RepairCancelView extends PresenterBound<RepairPresenter> {

        /**
         * No data is passed on success; the implementation discards the response body.
         */
        void onCancelSuccess();

        void showError(String code);

    }
}
