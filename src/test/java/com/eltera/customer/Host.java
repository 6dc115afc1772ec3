/*
 * Plays the device's role for Robolectric tests. launch starts the manifest's launcher activity
 * with permissions already granted. next and startToMain then follow the activities the app starts
 * by running the main looper. The view helpers search an activity's view tree for a text, a type
 * or its visible texts.
 */
package com.eltera.customer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.eltera.customer.data.prefs.SettingPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, as a device would do it: starts the launcher activity named
 * by the manifest, lets the user's permission answers be yes, runs the main looper and creates
 * each activity that the app starts.
 */
public final class Host {

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the launcher activity of the manifest.
     */
    public static Activity launch() throws ClassNotFoundException {
        Application app = app();
        // The permissions are granted before the activity starts, so runtime permission checks in
        // the app find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Falls back to the splash activity's name when the package manager resolves no launcher.
        String name = found.isEmpty() ? "com.eltera.customer.business.splash.SplashActivity"
                : found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(name);
        // setup() takes the activity through create, start, postCreate and resume, as a device
        // would when it shows a screen.
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    /** From the launcher, past the guide (not a first start), to the main screen. */
    public static AppCompatActivity startToMain() throws ClassNotFoundException {
        String main = "com.eltera.customer.business.main.MainActivity";
        // Marks the app as already started once, so the launcher skips the guide.
        SettingPrefs.saveFirstStart();
        Activity screen = launch();
        // Follows at most four started activities, waiting up to 4 s for each, until the main
        // screen shows. It stops early if none starts.
        for (int i = 0; i < 4 && screen != null && !main.equals(screen.getClass().getName()); i++) {
            screen = next(4000);
        }
        assertNotNull(screen);
        assertEquals(main, screen.getClass().getName());
        return (AppCompatActivity) screen;
    }

    /**
     * Runs the main looper for up to the given time and creates the next activity the app starts;
     * null when it started none.
     */
    @SuppressWarnings("unchecked")
    public static Activity next(long millis) throws ClassNotFoundException {
        ShadowApplication shadow = shadowOf(app());
        // At least 100 ms, so a zero or negative wait still runs the looper once.
        long end = System.currentTimeMillis() + Math.max(millis, 100);
        do {
            // Runs the main looper's tasks due within the next 100 ms of simulated time, such as
            // delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Takes the intent out of the started-activity queue. An intent without a component is
            // consumed and dropped.
            Intent intent = shadow.getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent);
                return controller.setup().get();
            }
            try {
                // A short real-time pause lets background threads, such as network calls, progress
                // between looper slices.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The first text view in the tree under view (view itself included) whose text is the text, or null. */
    public static View withText(View view, String text) {
        // The match is exact and on the whole text; a partial match returns nothing.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the type in the tree under root (root itself included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth-first and in child order, so the first match in layout order wins.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The texts of the visible text views of the activity, in layout order.
     */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // GONE and INVISIBLE views are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
