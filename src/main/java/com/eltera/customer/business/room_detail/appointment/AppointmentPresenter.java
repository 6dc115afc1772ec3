/*
 * Sends a verification code to a mobile number and submits a room viewing appointment, relaying
 * results to the appointment view. Submission is one chain. The booking request yields a
 * TokenBean. For a user who was not logged in, that token is saved, then the user's profile is
 * fetched and saved before success is reported. A logged-in user is told of success at once and
 * the chain stops there. The login state captured before the request decides whether a failure
 * also clears the stored user.
 */
package com.eltera.customer.business.room_detail.appointment;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.RoomAppointmentBody;
import com.eltera.customer.api.body.SendVerifyCodeBody;
import com.eltera.customer.business.login.TokenBean;
import com.eltera.customer.business.login.UserBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

public class AppointmentPresenter extends AppointmentContract.AppointmentPresenterBase {
    @Override
    void sendVerifyCode(String mobile) {
        ApiManager.getInstance().getCoreApi().sendVerifyCode(new SendVerifyCodeBody(mobile))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The response body is ignored; only the fact of a successful emission
                        // matters.
                        handleResponse((String) o);
                    }

                    public void handleResponse(@NonNull String jsonRsp) {
                        if (getView() != null) {
                            getView().onVerifyCodeSent();
                        }
                    }

                    @Override
                    protected void onError(@NonNull HttpError e) {
                        super.onError(e);
                        if (getView() != null) {
                            getView().onVerifyCodeFailed(e);
                        }
                    }
                });
    }

    @Override
    void submitAppointment(String roomId, String name, String mobile, String verifyCode, String date, String note) {
        // This is captured before the request because the filter below may save a token, which can
        // change UserPrefs.isLoggedIn() by the time onError runs.
        final boolean wasLoggedIn = UserPrefs.isLoggedIn();
        // The cached city id is sent alongside the form fields. An empty verifyCode from a user
        // with a stored mobile goes through as is.
        ApiManager.getInstance().getCoreApi().submitRoomPassenger(new RoomAppointmentBody(CityPrefs.getCachedCityId(), roomId, name,
                mobile, verifyCode, date, note))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate() {
                    @Override
                    public boolean test(@NonNull Object o) throws Exception {
                        return checkToken((TokenBean) o);
                    }

                    public boolean checkToken(@NonNull TokenBean tokenBean) throws Exception {
                        // Not logged in: the returned token is stored and true passes it on to the
                        // user-info fetch below.
                        if (!UserPrefs.isLoggedIn()) {
                            UserPrefs.saveToken(tokenBean);
                            return true;
                        } else {
                            // 提交预约直接算成功
                            if (getView() != null) {
                                getView().onAppointmentSuccess();
                            }
                            // Returning false drops the item, so neither the flatMap nor onNext
                            // runs. Success was already reported just above.
                            return false;
                        }
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return fetchUserInfo((TokenBean) o);
                    }

                    public Observable<UserBean> fetchUserInfo(@NonNull TokenBean tokenBean) throws Exception {
                        // The token argument is unused; the fetch is started purely as the next
                        // step after the token was saved.
                        return ApiManager.getInstance().getCoreApi().getUserInfo();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        onUserInfo((UserBean) o);
                    }

                    public void onUserInfo(@NonNull UserBean userBean) {
                        // The user is stored before the view hears of success, so the view's
                        // session handling runs with the profile already saved.
                        UserPrefs.saveUser(userBean);
                        if (getView() != null) {
                            getView().onAppointmentSuccess();
                        }
                    }

                    @Override
                    protected void onError(@NonNull HttpError e) {
                        super.onError(e);
                        // For a user who was not logged in, any error reaching this callback, from the
                        // submit or the user-info fetch, clears the stored user before the view is told.
                        if (!wasLoggedIn) {
                            UserPrefs.clearUser();
                        }
                        if (getView() != null) {
                            getView().onAppointmentFailed(e);
                        }
                    }
                });
    }
}
