/*
 * Synchronises the tests with the app's asynchronous work and logs in a seed user before a test
 * opens any screen. httpError subscribes the given Observable on the io scheduler and delivers
 * results on the main thread. It then relies on waitFor to pump Robolectric's main looper until
 * the callback has recorded the error. loginAs reads a seed user from the shared backend
 * replacement while holding its monitor, and writes the issued token and the user's profile into
 * UserPrefs. waitFor is the one wait loop every other test uses for its asynchronous checks.
 */
package com.eltera.customer;

import android.os.Looper;

import com.eltera.backend.Store;
import com.eltera.customer.business.login.TokenBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.business.login.UserBean;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.network.HttpError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the tests: waiting for the app's asynchronous work (backend calls on RxJava's
 * io threads, results posted to the main looper).
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The HttpError that the app's BaseCallback receives for the call, once it has arrived. */
    public static <T> HttpError httpError(Observable<T> call) {
        // Stays null until onHttpError runs, and that null is what the polling below waits on; a
        // second error would overwrite the first.
        AtomicReference<HttpError> error = new AtomicReference<>();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<T>() {
                    @Override
                    protected void onHttpError(HttpError e) {
                        // BaseCallback's own handling runs first, and the error is recorded only
                        // after it returns.
                        super.onHttpError(e);
                        error.set(e);
                    }
                });
        // If the call succeeds instead, nothing is ever set and the wait fails once its ten
        // seconds are up.
        waitFor("the error answer", () -> error.get() != null);
        return error.get();
    }

    /**
     * Runs the main looper (and its delayed tasks) until the condition holds, for at most ten
     * seconds.
     */
    public static void waitFor(String what, Callable<Boolean> condition) {
        // A wall-clock deadline, checked once per pass, so a pass that starts just before it still
        // runs in full.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Runs every task already due on the main looper, so results posted from io
                // threads reach their callbacks before the condition is checked.
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                // Moves the looper clock on by 100 ms so delayed posts can fire, and the short
                // real sleep gives the io threads time to finish their backend calls.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception thrown by the condition ends the wait at once as a test failure,
            // labelled with what was being awaited.
            throw new AssertionError(what, e);
        }
        // Reached only when the deadline passes without the condition ever returning true.
        fail("timed out waiting for " + what);
    }

    /**
     * Logs a seed user in: the backend replacement issues a token for the user with this mobile,
     * and the app's UserPrefs store that token and the user's profile, as a phone login does.
     */
    public static void loginAs(String mobile) {
        // The backend replacement is shared with the io threads that serve requests, so its store
        // is read and changed only while holding its monitor.
        synchronized (TestDKApplication.backend) {
            Store store = TestDKApplication.backend.store();
            Store.User user = store.userByMobile(mobile);
            if (user == null) {
                throw new IllegalArgumentException("no seed user with mobile " + mobile);
            }
            Gson gson = new Gson();
            // The token and profile JSON from the store are mapped by Gson onto the app's beans
            // before UserPrefs stores them.
            UserPrefs.saveToken(gson.fromJson(store.issueToken(user), TokenBean.class));
            UserPrefs.saveUser(gson.fromJson(user.profile(), UserBean.class));
        }
    }
}
