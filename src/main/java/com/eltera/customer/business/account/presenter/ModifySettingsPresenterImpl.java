/*
 * Sends single-field profile updates to the account API, reports each result to
 * ModifySettingsView, and refreshes the stored user. Each modify method builds a fresh
 * ModifySettingsBody with only its one field set and sends it to its own endpoint on the IO
 * scheduler. It delivers the result on the Android main thread and tags success with an ITEM_
 * code, so one view callback serves all four fields. saveUser is separate: it fetches the user
 * from the core API and writes it to UserPrefs. The presenter keeps no per-request state, so calls
 * can overlap and their callbacks may arrive in any order.
 */
package com.eltera.customer.business.account.presenter;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.ModifySettingsBody;
import com.eltera.customer.business.account.bean.ModifyImgResult;
import com.eltera.customer.business.login.UserBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.network.HttpError;

public class ModifySettingsPresenterImpl extends AccountEditContracts.ModifySettingsPresenter {
    /**
     * These are the item codes passed to onModifySuccess so the view knows which field changed;
     * for example, a successful modifyGender calls onModifySuccess(3, result). They are instance
     * fields, not static, so comparing against them needs a presenter instance.
     */
    public final int ITEM_NICKNAME = 1;
    public final int ITEM_AVATAR = 2;
    public final int ITEM_GENDER = 3;
    public final int ITEM_CONSTELLATION = 4;

    @Override
    public void modifyNickname(String newNick) {
        // Only nickname is assigned on this new body; its other fields keep whatever the body's
        // construction gives them, so this request carries just the one change.
        ModifySettingsBody data = new ModifySettingsBody();
        data.nickname = newNick;

        // Nickname goes to updateUserInfo, while each of the other three fields uses a different
        // account endpoint. subscribeOn(io) keeps the network call off the main thread,
        // observeOn(mainThread) lets the callbacks touch views, and bindToLifecycle ties the
        // subscription to the presenter's lifecycle.
        ApiManager.getInstance().getAccountApi().updateUserInfo(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<ModifyImgResult>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ModifyImgResult modifyImgResult) {
                        // The view may have detached while the request was in flight; in that case
                        // the null check drops the result.
                        if (getView() != null) {
                            getView().onModifySuccess(ITEM_NICKNAME, modifyImgResult);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError httpError) {
                        // BaseCallback's own error handling runs first, then the view is told. The
                        // error callback carries no item code, so from it alone the view cannot
                        // tell which field failed.
                        super.onHttpError(httpError);

                        if (getView() != null) {
                            getView().onModifyError(httpError);
                        }
                    }
                });
    }

    @Override
    public void modifyAvatar(String newAvatar) {
        ModifySettingsBody data = new ModifySettingsBody();
        // Only avatar is set on this body, so the request changes nothing else.
        data.avatar = newAvatar;

        // Avatar is sent to updateUserSettings, using the same threading and lifecycle chain as
        // modifyNickname.
        ApiManager.getInstance().getAccountApi().updateUserSettings(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<ModifyImgResult>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ModifyImgResult modifyImgResult) {
                        if (getView() != null) {
                            // Reports ITEM_AVATAR, which is 2.
                            getView().onModifySuccess(ITEM_AVATAR, modifyImgResult);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError httpError) {
                        super.onHttpError(httpError);

                        if (getView() != null) {
                            getView().onModifyError(httpError);
                        }
                    }
                });
    }

    @Override
    public void modifyGender(String newGender) {
        ModifySettingsBody data = new ModifySettingsBody();
        // Only gender is set on this body.
        data.gender = newGender;

        // Gender goes to updateUserProfile.
        ApiManager.getInstance().getAccountApi().updateUserProfile(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<ModifyImgResult>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ModifyImgResult modifyImgResult) {
                        if (getView() != null) {
                            // Reports ITEM_GENDER, which is 3.
                            getView().onModifySuccess(ITEM_GENDER, modifyImgResult);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError httpError) {
                        super.onHttpError(httpError);

                        if (getView() != null) {
                            getView().onModifyError(httpError);
                        }
                    }
                });
    }

    @Override
    public void modifyConstellation(String newConstellation) {
        ModifySettingsBody data = new ModifySettingsBody();
        // Only constellation is set on this body.
        data.constellation = newConstellation;

        // Constellation goes to updateUserPreferences.
        ApiManager.getInstance().getAccountApi().updateUserPreferences(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<ModifyImgResult>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ModifyImgResult modifyImgResult) {
                        if (getView() != null) {
                            // Reports ITEM_CONSTELLATION, which is 4.
                            getView().onModifySuccess(ITEM_CONSTELLATION, modifyImgResult);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError httpError) {
                        super.onHttpError(httpError);

                        if (getView() != null) {
                            getView().onModifyError(httpError);
                        }
                    }
                });
    }

    /**
     * This fetches the current user and stores it with UserPrefs. The chain has only subscribeOn,
     * with no observeOn and no bindToLifecycle, unlike the modify calls.
     */
    @Override
    public void saveUser() {
        // With no observeOn, onNext runs on an IO scheduler thread, so nothing in it may touch
        // views.
        ApiManager.getInstance().getCoreApi().getUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseCallback<UserBean>() {
                    // Only onNext is overridden, so failures fall through to BaseCallback's
                    // default handling and no view callback fires.
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull UserBean user) {
                        if (user != null) {
                            // The user is stored only while a view is still attached; if the view
                            // is gone when the response arrives, the fetched user is discarded.
                            if (getView() != null) {
                                UserPrefs.saveUser(user);
                            }
                        }
                    }
                });
    }
}
