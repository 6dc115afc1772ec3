/*
 * Runs the three smart-lock requests through the shared API client. Each request works on the io
 * scheduler, delivers results on the Android main thread and is bound to the presenter's lifecycle
 * through bindToLifecycle. Each success handler reshapes the response, and each HTTP error handler
 * forwards a failure. Both do so only when the attached view implements the matching contract
 * interface, so the same class can serve any of the three views. onNext casts the untyped payload
 * to the model that each request returns.
 */
package com.eltera.customer.business.lock.presenter;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.lock.bean.SmartLockChangePwd;
import com.eltera.customer.business.lock.bean.SmartLockInfo;
import com.eltera.customer.business.lock.bean.SmartLockTempPwdInfo;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class LockPresenter extends LockContract.Presenter {

    @Override
    public void loadLockInfo() {
        // Copies the outside and inside lists of the response into fresh lists. The view therefore
        // always gets two non-null lists, even when the response, its data or either list is null
        // or empty.
        ApiManager.getInstance().getSmartLockApi().getSmartLockInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        dispatchLockInfo((SmartLockInfo) o);
                    }

                    public void dispatchLockInfo(@NonNull SmartLockInfo smartLockInfo) {
                        List<SmartLockInfo.DataBean.LockInfo> outSideLockInfo = new ArrayList<>();
                        List<SmartLockInfo.DataBean.LockInfo> insideLockInfo = new ArrayList<>();
                        List<SmartLockInfo.DataBean.LockInfo> tmpArray;
                        int i;
                        // If data holds outside = null and an inside list of two locks, the view
                        // receives an empty list and a two-element list.
                        if (smartLockInfo != null && smartLockInfo.getData() != null) {
                            if (smartLockInfo.getData().getOutside() != null && smartLockInfo.getData().getOutside().size() > 0) {
                                tmpArray = smartLockInfo.getData().getOutside();
                                for (i = 0; i < tmpArray.size(); i++) {
                                    outSideLockInfo.add(tmpArray.get(i));
                                }
                            }
                            if (smartLockInfo.getData().getInside() != null && smartLockInfo.getData().getInside().size() > 0) {
                                tmpArray = smartLockInfo.getData().getInside();
                                for (i = 0; i < tmpArray.size(); i++) {
                                    insideLockInfo.add(tmpArray.get(i));
                                }
                            }
                        }
                        // With no attached view, or one of another contract type, the result is
                        // dropped.
                        if (getView() != null && getView() instanceof LockContract.LockInfoView) {
                            ((LockContract.LockInfoView) getView()).showLockInfo(outSideLockInfo, insideLockInfo);
                        }

                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        // Base error handling runs first; then the view gets error.businessCode
                        // rather than the description.
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof LockContract.LockInfoView) {
                            ((LockContract.LockInfoView) getView()).onLockInfoFailed(error.businessCode);
                        }

                    }
                });
    }

    @Override
    public void loadTempPwds() {
        // Flattens the outside and inside lists into one list, with outside entries first, and
        // relabels each entry for display.
        ApiManager.getInstance().getSmartLockApi().getSmartLockTempPwd()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        dispatchTempPwds((SmartLockTempPwdInfo) o);
                    }

                    public void dispatchTempPwds(@NonNull SmartLockTempPwdInfo smartLockTempPwdInfo) {
                        List<SmartLockTempPwdInfo.TempPwdInfo> tmpList = new ArrayList<>();
                        List<SmartLockTempPwdInfo.TempPwdInfo> tmpArray;
                        int i;
                        // Nothing is collected when the response is null.
                        if (smartLockTempPwdInfo != null) {
                            if (smartLockTempPwdInfo.getOutside() != null && smartLockTempPwdInfo.getOutside().size() > 0) {
                                tmpArray = smartLockTempPwdInfo.getOutside();
                                for (i = 0; i < tmpArray.size(); i++) {
                                    // This changes the response objects themselves: the server's
                                    // room_number on every outside entry is replaced by a fixed
                                    // outer-door label.
                                    tmpArray.get(i).setRoom_number("外门锁");
                                    tmpList.add(tmpArray.get(i));
                                }
                            }
                            if (smartLockTempPwdInfo.getInside() != null && smartLockTempPwdInfo.getInside().size() > 0) {
                                tmpArray = smartLockTempPwdInfo.getInside();
                                for (i = 0; i < tmpArray.size(); i++) {
                                    // Inside entries keep their room number with a room-lock
                                    // suffix appended, so "302" becomes "302房间锁". Because of
                                    // string concatenation, a null room number becomes "null房间锁".
                                    tmpArray.get(i).setRoom_number(tmpArray.get(i).getRoom_number() + "房间锁");
                                    tmpList.add(tmpArray.get(i));
                                }
                            }
                        }
                        // The view receives an empty list when the response is null or both of its
                        // lists are null or empty.
                        if (getView() != null && getView() instanceof LockContract.TempPwdView) {
                            ((LockContract.TempPwdView) getView()).showTempPwds(tmpList);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        // onTempPwdFailed takes no arguments, so the error itself is not passed to
                        // the view.
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof LockContract.TempPwdView) {
                            ((LockContract.TempPwdView) getView()).onTempPwdFailed();
                        }
                    }
                });
    }

    @Override
    public void changePwd(@retrofit2.http.Body final SmartLockChangePwd changePwdBody) {
        // Sends the body built in SmartLockChangePwdCell.submit and reports either success or the
        // error description to a ChangePwdView.
        ApiManager.getInstance().getSmartLockApi().changeSmartLockPwd(changePwdBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The success payload is cast to String, but dispatchPwdChanged ignores
                        // its content, so any emission counts as success.
                        dispatchPwdChanged((String) o);
                    }

                    public void dispatchPwdChanged(@NonNull String s) {
                        if (getView() != null && getView() instanceof LockContract.ChangePwdView) {
                            ((LockContract.ChangePwdView) getView()).onPwdChanged();
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null && getView() instanceof LockContract.ChangePwdView) {
                            // A null error is reported as an empty message, so the cell's "too
                            // simple" check and its toast get an empty string instead of null.
                            if (error != null) {
                                ((LockContract.ChangePwdView) getView()).onPwdChangeFailed(error.description);
                            } else {
                                ((LockContract.ChangePwdView) getView()).onPwdChangeFailed("");
                            }
                        }
                    }
                });
    }
}
