/*
 * Provides the test helpers the service tests share: finding text in a view tree, waiting for it,
 * tapping it or a dialog's button, and reading the tenant's orders from the in-process backend.
 * find is the core: waitText polls it through TestSupport.waitFor, shows calls it once, and tap
 * climbs from its match to a clickable ancestor before clicking. click idles the main looper after
 * each tap, so work posted by the click runs before the next step. orders and order copy the
 * store's data under the backend's lock, so tests compare snapshots and never hold the lock
 * themselves.
 */
package com.eltera.customer.service;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.backend.Store;
import com.eltera.customer.Host;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Finding and tapping texts on the service screens, and reading the server's orders.
 */
final class Screens {

    /**
     * The seeded tenant's mobile number, used both to log in and to find that user in the
     * backend's store.
     */
    static final String TENANT = "13800000001";

    private Screens() {
    }

    /** The shown text view whose text contains the text, or null. */
    static TextView find(View root, String text) {
        // Depth-first over the tree in child order, returning the first TextView whose text
        // contains the given text. A view that is not VISIBLE hides its whole subtree, since the
        // search never descends into it.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView waitText(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        try {
            TestSupport.waitFor("text " + text, () -> find(root, text) != null);
        } catch (AssertionError e) {
            // Rethrows with the screen's class, its visible texts and the last toast, so a failed
            // wait shows what the screen held instead.
            throw new AssertionError(e.getMessage() + " on " + screen.getClass().getSimpleName() + " showing "
                    + Host.visibleTexts(screen) + ", last toast " + ShadowToast.getTextOfLatestToast(), e);
        }
        // Searches again, since the polling lambda cannot hand back the view it found.
        return find(root, text);
    }

    static boolean shows(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text) != null;
    }

    /** Taps the text, or the nearest clickable view around it. */
    static void tap(Activity screen, String text) {
        View view = waitText(screen, text);
        // Walks up until a view accepts clicks. It stops at the root, whose parent is not a View,
        // and clicks the root if nothing clickable was found.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the view and lets the main looper run (ButterKnife re-enables clicks from there). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a text of the dialog shown last (e.g. a picker's "确定"). */
    static void tapInDialog(String text) {
        // Waits until a dialog exists and is showing, because pickers and confirmations open
        // asynchronously.
        TestSupport.waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View view = Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A copy of the tenant's order list of that kind ("repairs", "cleanings", ...) on the server. */
    static JsonArray orders(String kind) {
        synchronized (TestDKApplication.backend) {
            Store.User user = TestDKApplication.backend.store().userByMobile(TENANT);
            // The deep copy is taken under the lock, so callers read it without holding the lock,
            // and nothing they change reaches the store.
            return user.list(kind).deepCopy();
        }
    }

    /**
     * Linear search by id over a fresh copy, returning null when no order has that id; each call
     * copies the whole list again.
     */
    static JsonObject order(String kind, int id) {
        for (JsonElement e : orders(kind)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
