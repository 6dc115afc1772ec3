/*
 * Implements the six repair presenter calls with one pattern. Each call requests through
 * ApiManager, subscribes on the io scheduler, observes on the main thread and binds to the
 * presenter lifecycle. The result or HttpError then goes to the current view only if it implements
 * that call's view interface, so a result whose view is not attached is dropped. In every error
 * handler super.onHttpError runs first, so BaseCallback's default handling happens before any view
 * callback.
 */
package com.eltera.customer.business.repair.mvp;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.EmptyBody;
import com.eltera.customer.business.repair.bean.RepairAuthReq;
import com.eltera.customer.business.repair.bean.RepairAuthResp;
import com.eltera.customer.business.repair.bean.RepairCreateOrderReq;
import com.eltera.customer.business.repair.bean.RepairCreateOrderResp;
import com.eltera.customer.business.repair.bean.RepairDetailResp;
import com.eltera.customer.business.repair.bean.RepairInitDataResp;
import com.eltera.customer.business.repair.bean.RepairListResp;
import com.eltera.customer.business.repair.mvp.RepairContract.RepairAuthView;
import com.eltera.customer.business.repair.mvp.RepairContract.RepairCancelView;
import com.eltera.customer.business.repair.mvp.RepairContract.RepairCreateOrderView;
import com.eltera.customer.business.repair.mvp.RepairContract.RepairDetailView;
import com.eltera.customer.business.repair.mvp.RepairContract.RepairInitView;
import com.eltera.customer.business.repair.mvp.RepairContract.RepairListView;
import com.eltera.customer.business.repair.mvp.RepairContract.RepairPresenter;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class RepairPresenterImpl extends RepairPresenter {

    @Override
    public void loadInitData() {
        // Init data is fetched through getSignedRepairApi, like every call here except
        // cancelRepair.
        ApiManager.getInstance().getSignedRepairApi()
                .getRepairInitData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object data) {
                        // The cast requires getRepairInitData to emit a RepairInitDataResp.
                        RepairInitDataResp result = (RepairInitDataResp) data;
                        showInitData(result);
                    }

                    public void showInitData(@NonNull RepairInitDataResp result) {
                        // The instanceof test filters out views of other screens sharing this
                        // presenter. For example, if a RepairListView is attached, the init data
                        // is silently dropped.
                        if (getView() != null && getView() instanceof RepairInitView) {
                            ((RepairInitView) getView()).showInitData(result);
                        }
                    }


                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        // Only the error description is forwarded; the business code is not.
                        if (getView() != null && getView() instanceof RepairInitView) {
                            ((RepairInitView) getView()).showError(error.description);
                        }
                    }
                });
    }

    @Override
    public void submitOrder(RepairCreateOrderReq req) {
        // The request object is sent as given, and a successful response goes to a
        // RepairCreateOrderView.
        ApiManager.getInstance().getSignedRepairApi()
                .createRepairOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object data) {
                        RepairCreateOrderResp result = (RepairCreateOrderResp) data;
                        showOrderResult(result);
                    }

                    public void showOrderResult(@NonNull RepairCreateOrderResp result) {
                        // A result arriving after the order view detached, or while another repair
                        // view is attached, is dropped.
                        if (getView() != null && getView() instanceof RepairCreateOrderView) {
                            ((RepairCreateOrderView) getView()).showOrderResult(result);
                        }
                    }


                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        // The order view receives the error description through showError.
                        if (getView() != null && getView() instanceof RepairCreateOrderView) {
                            ((RepairCreateOrderView) getView()).showError(error.description);
                        }
                    }
                });
    }

    @Override
    public void loadRepairList(int currentPage) {
        // For example, loadRepairList(3) asks for page 3 with MAX_PAGE_SIZE items. Page numbering
        // is whatever getRepairList expects, since the value is not adjusted here.
        ApiManager.getInstance().getSignedRepairApi()
                .getRepairList(currentPage, ApiManager.MAX_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object data) {
                        RepairListResp result = (RepairListResp) data;
                        showList(result);
                    }

                    public void showList(@NonNull RepairListResp result) {
                        // The response object goes to the list view unchanged; any merging with
                        // earlier pages is left to that view.
                        if (getView() != null && getView() instanceof RepairListView) {
                            ((RepairListView) getView()).showList(result);
                        }
                    }


                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        // Unlike the other calls, the list error carries both businessCode and
                        // description, so the list view can tell error kinds apart.
                        if (getView() != null && getView() instanceof RepairListView) {
                            ((RepairListView) getView()).showListError(error.businessCode, error.description);
                        }
                    }
                });
    }

    @Override
    public void loadDetail(int id) {
        // The id is passed straight to getRepairDetail; its validity is not checked here.
        ApiManager.getInstance().getSignedRepairApi()
                .getRepairDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object data) {
                        RepairDetailResp result = (RepairDetailResp) data;
                        showDetail(result);
                    }

                    public void showDetail(@NonNull RepairDetailResp result) {
                        // The detail is shown only when a RepairDetailView is attached.
                        if (getView() != null && getView() instanceof RepairDetailView) {
                            ((RepairDetailView) getView()).showDetail(result);
                        }
                    }


                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        // The detail view gets the error description through showError.
                        if (getView() != null && getView() instanceof RepairDetailView) {
                            ((RepairDetailView) getView()).showError(error.description);
                        }
                    }
                });
    }

    @Override
    public void cancelRepair(int id) {
        // This call goes through getRepairApi instead of getSignedRepairApi and sends an EmptyBody
        // as the request body.
        ApiManager.getInstance().getRepairApi()
                .cancelRepairOrder(id, new EmptyBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object data) {
                        // The response must be a String or this cast throws; its content is not
                        // used afterwards.
                        String result = (String) data;
                        showResult(result);
                    }

                    public void showResult(@NonNull String result) {
                        // Success is reported with no payload; reaching onNext is the only signal.
                        if (getView() != null && getView() instanceof RepairCancelView) {
                            ((RepairCancelView) getView()).onCancelSuccess();
                        }
                    }


                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        // The cancel view gets the error description through showError.
                        if (getView() != null && getView() instanceof RepairCancelView) {
                            ((RepairCancelView) getView()).showError(error.description);
                        }
                    }
                });
    }

    @Override
    public void submitAuth(RepairAuthReq req) {
        // The auth request goes through getSignedRepairApi. Success hands the RepairAuthResp
        // straight to the auth view.
        ApiManager.getInstance().getSignedRepairApi()
                .grantRepairAuth(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object data) {
                        // The cast requires grantRepairAuth to emit a RepairAuthResp.
                        RepairAuthResp result = (RepairAuthResp) data;
                        showAuthResult(result);
                    }

                    public void showAuthResult(@NonNull RepairAuthResp result) {
                        // The auth result reaches only a RepairAuthView, so screens of other types
                        // ignore it.
                        if (getView() != null && getView() instanceof RepairAuthView) {
                            ((RepairAuthView) getView()).showAuthResult(result);
                        }
                    }


                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        // The auth view gets the error description through showError, the same way
                        // as the other non-list views.
                        if (getView() != null && getView() instanceof RepairAuthView) {
                            ((RepairAuthView) getView()).showError(error.description);
                        }
                    }

                });
    }
}
