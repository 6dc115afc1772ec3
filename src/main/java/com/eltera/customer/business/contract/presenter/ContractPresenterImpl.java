/*
 * Carries out each contract request by making one ApiManager call, running it on the io scheduler
 * and delivering results on the Android main thread. Each call is also composed with the
 * presenter's bindToLifecycle. Every callback follows the same route: onHttpError calls the base
 * handling first and then passes the error to the view's error method, while onNext casts the
 * untyped result and gives it to a local handler. Both paths deliver only if the bound view is
 * non-null and implements the interface matching that request, so a screen bound for a different
 * interface receives nothing. The methods that take a request object return without any call or
 * callback when that object is null.
 */
package com.eltera.customer.business.contract.presenter;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.contract.bean.CEBCancelWorkOrderReq;
import com.eltera.customer.business.contract.bean.CEBWorkOrderDetailResp;
import com.eltera.customer.business.contract.bean.CEBWorkOrderReq;
import com.eltera.customer.business.contract.bean.ClearCashPledgeReq;
import com.eltera.customer.business.contract.bean.ClearCashPledgeResp;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.business.contract.bean.PaymentScheduleResp;
import com.eltera.customer.business.contract.bean.PaymentScheduleViewType;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 合同相关Presenter
 */
public class ContractPresenterImpl extends ContractContracts.ContractPresenter {

    /**
     * The list is passed to the view unchanged; on error, both the business code and the
     * description are passed on.
     */
    @Override
    public void loadContractList() {
        ApiManager.getInstance().getExtendedApi().getContractList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        // The base handling runs first and always, even when no matching view is
                        // bound and the method then returns.
                        super.onHttpError(error);
                        // The presenter's view is typed as raw PresenterBound, so this instanceof
                        // check decides whether this screen is the one that asked for the list.
                        if (getView() == null || !(getView() instanceof ContractContracts.ContractListView)) {
                            return;
                        }
                        ((ContractContracts.ContractListView) getView()).showContractListError(error.businessCode, error.description);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The observable is untyped here, so the result is cast to the list type;
                        // its elements are not checked until the view uses them.
                        onContractListLoaded((List<ContractListResp>) o);
                    }

                    public void onContractListLoaded(@NonNull List<ContractListResp> resp) {
                        if (getView() == null || !(getView() instanceof ContractContracts.ContractListView)) {
                            return;
                        }
                        ((ContractContracts.ContractListView) getView()).showContractList(resp);
                    }
                });
    }

    @Override
    public void loadPaymentSchedule(String contractId) {
        // contractId is passed to the API as given; unlike the request-based methods, there is no
        // null guard.
        ApiManager.getInstance().getContractChangeApi().getPayPlanList(contractId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() == null || !(getView() instanceof ContractContracts.PaymentScheduleView)) {
                            return;
                        }
                        ((ContractContracts.PaymentScheduleView) getView()).showPaymentScheduleError(error.description);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        onPaymentScheduleLoaded((PaymentScheduleResp) o);
                    }

                    public void onPaymentScheduleLoaded(@NonNull PaymentScheduleResp resp) {
                        // Builds the adapter rows: a type 0 header, then one type 1 row per
                        // installment. Example: a response with 3 installments yields 4 rows, with
                        // the header at index 0.
                        List<SimpleMultiAdapter.MultiBean> resultList = new ArrayList<>();
                        if (null != resp) {

                            // 头部：房间地址与合同编号
                            Map<String, Object> addressMap = new HashMap<>();
                            // The header row carries a map keyed by PaymentScheduleViewType
                            // constants, so the adapter's header item must read these same keys.
                            addressMap.put(PaymentScheduleViewType.ADDRESS_KEY, resp.getRoom_address());
                            addressMap.put(PaymentScheduleViewType.CONTRACT_NO_KEY, resp.getNumber());
                            resultList.add(new SimpleMultiAdapter.MultiBean(0, addressMap));
                            // 每一期的付款明细
                            if (null != resp.getData() && resp.getData().size() > 0) {
                                for (int i = 0; i < resp.getData().size(); i++) {
                                    resultList.add(new SimpleMultiAdapter.MultiBean(1, resp.getData().get(i)));
                                }
                            }
                        }

                        // The view check comes after building the list, so the rows are built even
                        // when nobody will receive them.
                        if (getView() == null || !(getView() instanceof ContractContracts.PaymentScheduleView)) {
                            return;
                        }
                        ((ContractContracts.PaymentScheduleView) getView()).showPaymentSchedule(resultList);
                    }
                });
    }

    @Override
    public void submitWorkOrder(CEBWorkOrderReq request) {
        // A null request ends the call here, with no network request and no callback to the view.
        if (request == null) {
            return;
        }
        ApiManager.getInstance().getContractChangeApi().changeContractTask(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() == null || !(getView() instanceof ContractContracts.WorkOrderView)) {
                            return;
                        }
                        ((ContractContracts.WorkOrderView) getView()).showWorkOrderError(error.description);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        onWorkOrderSubmitted((String) o);
                    }

                    public void onWorkOrderSubmitted(@NonNull String resp) {
                        // The id defaults to 0. The response body {"id":42} gives 42, but a body
                        // without an id gives 0 from optInt, and a body that is not JSON throws
                        // before any assignment.
                        int workOrderId = 0;
                        try {
                            JSONObject object = new JSONObject(resp);
                            workOrderId = object.optInt("id");
                        } catch (Exception e) {
                            // A parse failure is only printed, and the view is still told the
                            // result, with id 0.
                            e.printStackTrace();
                        }
                        if (getView() == null || !(getView() instanceof ContractContracts.WorkOrderView)) {
                            return;
                        }
                        ((ContractContracts.WorkOrderView) getView()).showWorkOrderResult(workOrderId);
                    }
                });
    }

    @Override
    public void loadWorkOrderDetail(int workOrderId) {
        // The work order id is sent as is, and the detail response reaches the view unchanged.
        ApiManager.getInstance().getContractChangeApi().getContractChangeDetail(workOrderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() == null || !(getView() instanceof ContractContracts.WorkOrderDetailView)) {
                            return;
                        }
                        ((ContractContracts.WorkOrderDetailView) getView()).showWorkOrderDetailError(error.description);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        onWorkOrderDetailLoaded((CEBWorkOrderDetailResp) o);
                    }

                    public void onWorkOrderDetailLoaded(@NonNull CEBWorkOrderDetailResp resp) {
                        if (getView() == null || !(getView() instanceof ContractContracts.WorkOrderDetailView)) {
                            return;
                        }
                        ((ContractContracts.WorkOrderDetailView) getView()).showWorkOrderDetail(resp);
                    }
                });
    }

    @Override
    public void cancelWorkOrder(CEBCancelWorkOrderReq request) {
        // A null request ends the call here, with no network request and no callback to the view.
        if (request == null) {
            return;
        }
        ApiManager.getInstance().getContractChangeApi().cancelChangeContract(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() == null || !(getView() instanceof ContractContracts.CancelWorkOrderView)) {
                            return;
                        }
                        ((ContractContracts.CancelWorkOrderView) getView()).showCancelError(error.description);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        onCancelWorkOrderSubmitted((String) o);
                    }

                    public void onCancelWorkOrderSubmitted(@NonNull String resp) {
                        // The parsing is the same as in submitWorkOrder: {"id":7} gives 7, and an
                        // unreadable body gives 0. The result goes to CancelWorkOrderView instead.
                        int workOrderId = 0;
                        try {
                            JSONObject object = new JSONObject(resp);
                            workOrderId = object.optInt("id");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (getView() == null || !(getView() instanceof ContractContracts.CancelWorkOrderView)) {
                            return;
                        }
                        ((ContractContracts.CancelWorkOrderView) getView()).showCancelResult(workOrderId);
                    }
                });
    }

    @Override
    public void clearCashPledge(ClearCashPledgeReq request) {
        // A null request ends the call here, with no network request and no callback to the view.
        if (request == null) {
            return;
        }
        ApiManager.getInstance().getContractChangeApi().clearCashPledge(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() == null || !(getView() instanceof ContractContracts.ClearCashPledgeView)) {
                            return;
                        }
                        ((ContractContracts.ClearCashPledgeView) getView()).showCashPledgeError(error.description);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        onClearCashPledgeLoaded((ClearCashPledgeResp) o);
                    }

                    // The response object is passed through as is; any reading of its fields is
                    // left to the view.
                    public void onClearCashPledgeLoaded(@NonNull ClearCashPledgeResp resp) {
                        if (getView() == null || !(getView() instanceof ContractContracts.ClearCashPledgeView)) {
                            return;
                        }
                        ((ContractContracts.ClearCashPledgeView) getView()).showCashPledgeResult(resp);
                    }
                });
    }

    @Override
    public void loadContractTypes() {
        // The terminate-reason list from the API is delivered through showContractTypes, and its
        // errors through the generic showError.
        ApiManager.getInstance().getContractChangeApi().getTerminateReasonList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() == null || !(getView() instanceof ContractContracts.StringListView)) {
                            return;
                        }
                        ((ContractContracts.StringListView) getView()).showError(error.description);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The cast is unchecked in the same way as in loadContractList, so the
                        // element type is only confirmed when the view reads the strings.
                        onContractTypesLoaded((List<String>) o);
                    }

                    public void onContractTypesLoaded(@NonNull List<String> resp) {
                        if (getView() == null || !(getView() instanceof ContractContracts.StringListView)) {
                            return;
                        }
                        ((ContractContracts.StringListView) getView()).showContractTypes(resp);
                    }
                });
    }
}
