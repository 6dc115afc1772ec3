/*
 * Implements each cleaning request as one RxJava call: the request runs on the io scheduler, the
 * reply arrives on the main thread after bindToLifecycle, and a BaseCallback routes it. Because
 * getView() is typed as the raw PresenterBound, every success and error handler first checks that
 * a view is attached and implements the matching interface, and otherwise drops the result without
 * notice. HTTP errors pass through the base callback's onHttpError before the view is told.
 * loadInitData and sendAction use getCleaningApi, while the other six requests use
 * getSignedCleaningApi.
 */
package com.eltera.customer.business.cleaning.contract;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.EmptyBody;
import com.eltera.customer.business.cleaning.bean.CleaningAuthReq;
import com.eltera.customer.business.cleaning.bean.CleaningAuthResp;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyManageReq;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyStatusResp;
import com.eltera.customer.business.cleaning.bean.CleaningDetailResp;
import com.eltera.customer.business.cleaning.bean.CleaningInitDataResp;
import com.eltera.customer.business.cleaning.bean.CleaningListResp;
import com.eltera.customer.business.cleaning.bean.CreateCleaningOrderReq;
import com.eltera.customer.business.cleaning.bean.CreateCleaningOrderResp;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * 家政服务 Presenter 实现
 */
public class CleaningPresenter extends CleaningContract.Presenter {

    /**
     * Init data reaches only a view that implements InitDataView, such as a CombinedView subclass.
     */
    @Override
    public void loadInitData() {
        ApiManager.getInstance().getCleaningApi().getCleaningInitData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<CleaningInitDataResp>() {
                    @Override
                    public void onNext(@NonNull CleaningInitDataResp resp) {
                        // A view attached for another screen, for example one that is only a
                        // ListView, gets nothing from this call.
                        if (getView() != null && getView() instanceof CleaningContract.InitDataView) {
                            ((CleaningContract.InitDataView) getView()).onInitDataLoaded(resp);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        // The base error handling runs first, and then only the description is
                        // passed to the view.
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof CleaningContract.InitDataView) {
                            ((CleaningContract.InitDataView) getView()).onInitDataError(error.description);
                        }
                    }
                });
    }

    /**
     * Creates the order through the signed API and reports to a CreateOrderView, so a CombinedView
     * subclass receives this result as well as the init data.
     */
    @Override
    public void createOrder(CreateCleaningOrderReq req) {
        // The request object is sent as given, and no checks on it are made here.
        ApiManager.getInstance().getSignedCleaningApi().createCleaningTask(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<CreateCleaningOrderResp>() {
                    @Override
                    public void onNext(@NonNull CreateCleaningOrderResp resp) {
                        if (getView() != null && getView() instanceof CleaningContract.CreateOrderView) {
                            ((CleaningContract.CreateOrderView) getView()).onOrderCreated(resp);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof CleaningContract.CreateOrderView) {
                            ((CleaningContract.CreateOrderView) getView()).onOrderError(error.description);
                        }
                    }
                });
    }

    /**
     * Sends the id with an empty request body to cancelCleaningOrder on the unsigned API.
     */
    @Override
    public void sendAction(int id) {
        ApiManager.getInstance().getCleaningApi().cancelCleaningOrder(id, new EmptyBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@NonNull String result) {
                        // The reply string is discarded, so success only triggers onActionSuccess
                        // with no data.
                        if (getView() != null && getView() instanceof CleaningContract.ActionView) {
                            ((CleaningContract.ActionView) getView()).onActionSuccess();
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof CleaningContract.ActionView) {
                            ((CleaningContract.ActionView) getView()).onActionError(error.description);
                        }
                    }
                });
    }

    /**
     * Requests the given page with ApiManager.MAX_PAGE_SIZE items per page, passing the page
     * number through unchanged.
     */
    @Override
    public void loadList(int page) {
        ApiManager.getInstance().getSignedCleaningApi().getCleaningList(page, ApiManager.MAX_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<CleaningListResp>() {
                    @Override
                    public void onNext(@NonNull CleaningListResp resp) {
                        if (getView() != null && getView() instanceof CleaningContract.ListView) {
                            ((CleaningContract.ListView) getView()).onListLoaded(resp);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        // The view receives the business code as well as the description text.
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof CleaningContract.ListView) {
                            ((CleaningContract.ListView) getView()).onListError(
                                    error.businessCode,
                                    error.description
                            );
                        }
                    }
                });
    }

    /**
     * Fetches the details for one id from the signed API and forwards the parsed response to a
     * DetailView.
     */
    @Override
    public void loadDetail(int id) {
        ApiManager.getInstance().getSignedCleaningApi().getCleaningDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<CleaningDetailResp>() {
                    @Override
                    public void onNext(@NonNull CleaningDetailResp resp) {
                        if (getView() != null && getView() instanceof CleaningContract.DetailView) {
                            ((CleaningContract.DetailView) getView()).onDetailLoaded(resp);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof CleaningContract.DetailView) {
                            ((CleaningContract.DetailView) getView()).onDetailError(error.description);
                        }
                    }
                });
    }

    /**
     * Sends the auth request as given; the parsed CleaningAuthResp goes to onAuthSuccess, and a
     * failure passes only the description.
     */
    @Override
    public void submitAuth(CleaningAuthReq req) {
        ApiManager.getInstance().getSignedCleaningApi().grantCleaningAuth(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<CleaningAuthResp>() {
                    @Override
                    public void onNext(@NonNull CleaningAuthResp resp) {
                        if (getView() != null && getView() instanceof CleaningContract.AuthView) {
                            ((CleaningContract.AuthView) getView()).onAuthSuccess(resp);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof CleaningContract.AuthView) {
                            ((CleaningContract.AuthView) getView()).onAuthError(error.description);
                        }
                    }
                });
    }

    /**
     * Takes no arguments; the status reply, or the business code and description on failure, go to
     * a BiweeklyStatusView.
     */
    @Override
    public void loadBiweeklyStatus() {
        ApiManager.getInstance().getSignedCleaningApi().getBiweeklyCleaningStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<CleaningBiweeklyStatusResp>() {
                    @Override
                    public void onNext(@NonNull CleaningBiweeklyStatusResp resp) {
                        if (getView() != null && getView() instanceof CleaningContract.BiweeklyStatusView) {
                            ((CleaningContract.BiweeklyStatusView) getView()).onBiweeklyStatusLoaded(resp);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof CleaningContract.BiweeklyStatusView) {
                            ((CleaningContract.BiweeklyStatusView) getView()).onBiweeklyStatusError(
                                    error.businessCode,
                                    error.description
                            );
                        }
                    }
                });
    }

    /**
     * Sends the manage request through the signed API, and errors carry both the business code and
     * the description.
     */
    @Override
    public void manageBiweekly(CleaningBiweeklyManageReq req) {
        ApiManager.getInstance().getSignedCleaningApi().manageBiweeklyCleaning(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@NonNull String result) {
                        // Unlike sendAction, this passes the reply string on to the view rather
                        // than dropping it.
                        if (getView() != null && getView() instanceof CleaningContract.BiweeklyManageView) {
                            ((CleaningContract.BiweeklyManageView) getView()).onManageSuccess(result);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof CleaningContract.BiweeklyManageView) {
                            ((CleaningContract.BiweeklyManageView) getView()).onManageError(
                                    error.businessCode,
                                    error.description
                            );
                        }
                    }
                });
    }
}
