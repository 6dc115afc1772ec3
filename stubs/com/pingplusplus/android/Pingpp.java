// Stand-in for the Ping++ payment SDK's Pingpp (com.pingplusplus.android), written from this app's
// callers: a billing stand-in that never takes a payment. createPayment answers (on the main
// thread) through the activity's onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) with
// "pay_result" = "fail" (error_msg "payment_unavailable"); only a test's own call to
// setResultForTest(...) makes it answer otherwise.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 241;

    private static volatile String testPayResult;
    private static volatile String testErrorMsg;

    /**
     * For tests only: the "pay_result" ("success", "fail", "cancel", "invalid") and "error_msg" the
     * next payments answer with; null restores the unpaid default.
     */
    public static void setResultForTest(String payResult, String errorMsg) {
        testPayResult = payResult;
        testErrorMsg = errorMsg;
    }

    public static void createPayment(final Activity activity, String data) {
        String payResult = testPayResult;
        String errorMsg = testErrorMsg;
        if (payResult == null) {
            payResult = "fail";
            errorMsg = "payment_unavailable";
        }
        if (data == null || data.trim().isEmpty()) {
            payResult = "invalid";
            errorMsg = "invalid_charge";
        }
        Bundle extras = new Bundle();
        extras.putString("pay_result", payResult);
        extras.putString("error_msg", errorMsg);
        extras.putString("extra_msg", "");
        final Intent result = new Intent();
        result.putExtras(extras);
        // No payment screen opens as it does with the real SDK: the result goes straight to the
        // activity's onActivityResult on a later main-thread turn, and it is dropped if the
        // activity is finishing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverResult(activity, result);
            }
        });
    }

    private static void deliverResult(Activity activity, Intent result) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, result);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the payment result", e);
        }
    }
}
