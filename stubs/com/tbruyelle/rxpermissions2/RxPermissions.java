// Small working replacement for the RxPermissions library (com.tbruyelle.rxpermissions2), written
// from this app's callers: request(...) asks the Activity for the permissions through a headless
// fragment and emits one Boolean (all granted) then completes. Already granted permissions (on a
// device, or under Robolectric through the host's ShadowApplication grants) and API < 23 answer
// true at once, without a request.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    static final String TAG = "RxPermissions";
    static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(@NonNull Activity activity) {
        this.activity = activity;
    }

    /** Emits true when every permission is granted, false otherwise, then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                if (permissions == null || permissions.length == 0) {
                    emitter.onError(new IllegalArgumentException("RxPermissions.request requires at least one permission"));
                    return;
                }
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                ResultListener listener = new ResultListener() {
                    @Override
                    public void onResult(String[] asked, int[] grantResults) {
                        boolean all = grantResults != null && grantResults.length == asked.length;
                        if (all) {
                            for (int result : grantResults) {
                                if (result != PackageManager.PERMISSION_GRANTED) {
                                    all = false;
                                    break;
                                }
                            }
                        }
                        emitter.onNext(all);
                        emitter.onComplete();
                    }
                };
                requestFromFragment(missing.toArray(new String[0]), listener);
            }
        });
    }

    /**
     * The real RxPermissions reports a permission revoked by policy as denied without asking; this
     * check looks only at checkSelfPermission, so such a permission is still requested.
     */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    interface ResultListener {
        void onResult(String[] permissions, int[] grantResults);
    }

    private void requestFromFragment(String[] permissions, ResultListener listener) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            SupportFragment fragment = (SupportFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new SupportFragment();
                fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            fragment.ask(permissions, listener);
        } else {
            android.app.FragmentManager fm = activity.getFragmentManager();
            PlatformFragment fragment = (PlatformFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PlatformFragment();
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            fragment.ask(permissions, listener);
        }
    }

    /** Headless support fragment that receives the permission answer for a FragmentActivity. */
    public static class SupportFragment extends android.support.v4.app.Fragment {
        private final List<ResultListener> pending = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void ask(String[] permissions, ResultListener listener) {
            pending.add(listener);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            pending.remove(0).onResult(permissions, grantResults);
        }
    }

    /** Headless platform fragment that receives the permission answer for a plain Activity. */
    public static class PlatformFragment extends android.app.Fragment {
        private final List<ResultListener> pending = new ArrayList<>();

        void ask(String[] permissions, ResultListener listener) {
            pending.add(listener);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            pending.remove(0).onResult(permissions, grantResults);
        }
    }
}
