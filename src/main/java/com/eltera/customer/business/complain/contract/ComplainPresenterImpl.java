/*
 * Implements the complaint presenter on top of the request observables from ApiManager. Each
 * method issues one request on the io scheduler, delivers the result on the Android main thread,
 * and applies bindToLifecycle before subscribing. A result reaches the view only when a view is
 * attached and implements the matching view interface; otherwise it is dropped. Failures arrive
 * through BaseCallback.onHttpError, whose base handling runs before the view is told.
 */
package com.eltera.customer.business.complain.contract;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.complain.bean.ComplainCategoryResp;
import com.eltera.customer.business.complain.bean.ComplainDeitailData;
import com.eltera.customer.business.complain.bean.ComplainListData;
import com.eltera.customer.business.complain.bean.CreateComplainOrderReq;
import com.eltera.customer.business.complain.bean.CreateComplainOrderResp;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class ComplainPresenterImpl extends ComplainContract.ComplainPresenter {
    @Override
    public void loadComplainList(int page) {
        // Requests one page of the list, with the page size fixed at ApiManager.MAX_PAGE_SIZE.
        ApiManager.getInstance().getExtendedApi()
                .getFeedbackList(page, ApiManager.MAX_PAGE_SIZE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<ComplainListData>bindToLifecycle())
                .subscribe(new BaseCallback<ComplainListData>() {
                    @Override
                    public void onNext(@NonNull ComplainListData complainListData) {
                        handleList(complainListData);
                    }

                    public void handleList(@NonNull ComplainListData complainListData) {
                        // A null view drops the result without error.
                        if (getView() != null) {
                            if (getView() instanceof ComplainContract.ComplainListView) {
                                ((ComplainContract.ComplainListView) getView()).showComplainList(complainListData);
                            }
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        // The base handling runs first; then the view receives both the business
                        // code and the description.
                        super.onHttpError(error);
                        if (getView() != null) {
                            if (getView() instanceof ComplainContract.ComplainListView) {
                                ((ComplainContract.ComplainListView) getView()).onListFailed(error.businessCode, error.description);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadComplainDetail(int complainId) {
        // Fetches a single complaint by its id.
        ApiManager.getInstance().getExtendedApi()
                .getFeedbackDetail(complainId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<ComplainDeitailData>bindToLifecycle())
                .subscribe(new BaseCallback<ComplainDeitailData>() {
                    @Override
                    public void onNext(@NonNull ComplainDeitailData complainDeitailData) {
                        handleDetail(complainDeitailData);
                    }

                    public void handleDetail(@NonNull ComplainDeitailData complainDeitailData) {

                        // The detail is delivered only to a ComplainDetailView.
                        if (getView() != null) {
                            if (getView() instanceof ComplainContract.ComplainDetailView) {
                                ((ComplainContract.ComplainDetailView) getView()).showDetail(complainDeitailData);
                            }
                        }

                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null) {
                            // Only the description is passed on here; the business code is not.
                            if (getView() instanceof ComplainContract.ComplainDetailView) {
                                ((ComplainContract.ComplainDetailView) getView()).onDetailFailed(error.description);
                            }
                        }

                    }
                });
    }

    @Override
    public void loadCategories() {
        // Categories come from getComplainCategoryApi, while the other three requests use
        // getExtendedApi.
        ApiManager.getInstance().getComplainCategoryApi()
                .getComplainCategories()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<List<ComplainCategoryResp>>bindToLifecycle())
                .subscribe(new BaseCallback<List<ComplainCategoryResp>>() {
                    @Override
                    public void onNext(@NonNull List<ComplainCategoryResp> complainCategoryResps) {
                        handleCategories(complainCategoryResps);
                    }

                    public void handleCategories(@NonNull List<ComplainCategoryResp> complainCategoryResps) {
                        if (getView() != null) {
                            // A view extending ComplainBaseView passes this check as well.
                            if (getView() instanceof ComplainContract.ComplainCategoryView) {
                                ((ComplainContract.ComplainCategoryView) getView()).showCategories(complainCategoryResps);
                            }
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null) {
                            if (getView() instanceof ComplainContract.ComplainCategoryView) {
                                ((ComplainContract.ComplainCategoryView) getView()).onCategoriesFailed(error.description);
                            }
                        }
                    }
                });
    }

    @Override
    public void createComplainOrder(CreateComplainOrderReq complainOrderReq) {
        // Order creation sends the request through updateComplainDetail.
        ApiManager.getInstance().getExtendedApi().updateComplainDetail(complainOrderReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<CreateComplainOrderResp>bindToLifecycle())
                .subscribe(new BaseCallback<CreateComplainOrderResp>() {
                    @Override
                    public void onNext(@NonNull CreateComplainOrderResp createComplainOrderResp) {
                        handleOrder(createComplainOrderResp);
                    }

                    public void handleOrder(@NonNull CreateComplainOrderResp createComplainOrderResp) {
                        if (getView() != null) {
                            // ComplainBaseView also implements CreateOrderView, so one view can
                            // receive both the categories and the created order.
                            if (getView() instanceof ComplainContract.CreateOrderView) {
                                ((ComplainContract.CreateOrderView) getView()).onOrderCreated(createComplainOrderResp);
                            }
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null) {
                            // As with the other loads, only the error description reaches the
                            // view.
                            if (getView() instanceof ComplainContract.CreateOrderView) {
                                ((ComplainContract.CreateOrderView) getView()).onOrderFailed(error.description);
                            }
                        }
                    }
                });
    }
}
