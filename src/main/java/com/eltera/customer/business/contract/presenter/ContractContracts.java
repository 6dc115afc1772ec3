/*
 * Declares the contract module's view-presenter contract: view interfaces, each pairing a success
 * callback with an error callback for one request, and the abstract presenter that issues those
 * requests. Every view is bound to ContractPresenter through PresenterBound, while the presenter
 * itself is typed on the raw PresenterBound. This lets one presenter class serve any of these
 * screens, and the implementation checks which interface the bound view has before calling back.
 * CompositeView combines two views so that one screen can receive both cash-pledge and work-order
 * results.
 */
package com.eltera.customer.business.contract.presenter;

import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.contract.bean.CEBCancelWorkOrderReq;
import com.eltera.customer.business.contract.bean.CEBWorkOrderDetailResp;
import com.eltera.customer.business.contract.bean.CEBWorkOrderReq;
import com.eltera.customer.business.contract.bean.ClearCashPledgeReq;
import com.eltera.customer.business.contract.bean.ClearCashPledgeResp;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

import java.util.List;

public class ContractContracts {

    public interface ContractListView extends PresenterBound<ContractPresenter> {
        void showContractList(List<ContractListResp> contracts);

        /**
         * This is the only error callback that gets the business code as well as the description,
         * so a screen can react to particular codes.
         */
        void showContractListError(String code, String desc);
    }

    public interface PaymentScheduleView extends PresenterBound<ContractPresenter> {
        void showPaymentSchedule(List<SimpleMultiAdapter.MultiBean> scheduleList);

        void showPaymentScheduleError(String desc);
    }

    public interface WorkOrderView extends PresenterBound<ContractPresenter> {
        /**
         * Receives the id parsed from the submit response, or 0 when it could not be read.
         */
        void showWorkOrderResult(int workOrderId);

        void showWorkOrderError(String desc);
    }

    public interface ClearCashPledgeView extends PresenterBound<ContractPresenter> {
        void showCashPledgeResult(ClearCashPledgeResp result);

        void showCashPledgeError(String desc);
    }

    /**
     * Being abstract, it needs no bodies here. A concrete subclass must implement the callbacks of
     * both interfaces.
     */
    public abstract static class CompositeView implements ClearCashPledgeView, WorkOrderView {

    }

    public interface CancelWorkOrderView extends PresenterBound<ContractPresenter> {
        void showCancelResult(int workOrderId);

        void showCancelError(String desc);
    }

    public interface WorkOrderDetailView extends PresenterBound<ContractPresenter> {
        void showWorkOrderDetail(CEBWorkOrderDetailResp result);

        void showWorkOrderDetailError(String desc);
    }

    /**
     * Filled by loadContractTypes, whose implementation fetches the terminate-reason list as plain
     * strings.
     */
    public interface StringListView extends PresenterBound<ContractPresenter> {
        void showContractTypes(List<String> contractTypes);

        void showError(String message);
    }

    /**
     * Each method starts one request, and its result reaches the view only through the success and
     * error callbacks of the matching interface above.
     */
    public abstract static class ContractPresenter extends BasePresenter<PresenterBound> {
        public abstract void loadContractList();

        public abstract void loadPaymentSchedule(String contractId);

        public abstract void submitWorkOrder(CEBWorkOrderReq request);

        public abstract void loadWorkOrderDetail(int workOrderId);

        public abstract void cancelWorkOrder(CEBCancelWorkOrderReq request);

        public abstract void clearCashPledge(ClearCashPledgeReq request);

        public abstract void loadContractTypes();
    }
}
