/*
 * Walks the app's start screen by screen under Robolectric and prints what each shows. It launches
 * the manifest's launcher activity, prints the screen's class and visible texts, and waits up to 4
 * s for the next activity. When none comes, it tries the guide's jump button. It stops after five
 * screens or when nothing follows.
 */
package com.eltera.customer;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): Robolectric is the host. The test application starts the backend
 * replacement and points the app at it; this starts the launcher activity of the manifest, lets the
 * app move on by itself, and prints each screen that shows and its visible texts. On the guide of a
 * first start it turns to the last page and taps the jump button, as a user would.
 * Run by name: mvn -B -q test -Dtest=StartApp -DredirectTestOutput=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Host.launch();
        // Five steps bound the walk, so an app that keeps starting screens still ends.
        for (int step = 0; screen != null && step < 5; step++) {
            System.out.println("== screen: " + screen.getClass().getSimpleName());
            System.out.println("   texts: " + Host.visibleTexts(screen));
            Activity next = Host.next(4000);
            // The jump button is looked for only when the app moved on by itself to no new screen.
            View jump = next == null ? guideJumpButton(screen) : null;
            if (jump != null) {
                System.out.println("   (tap: " + ((TextView) jump).getText() + ")");
                jump.performClick();
                // After the tap, the activity that the jump starts is awaited the same way.
                next = Host.next(4000);
            }
            screen = next;
        }
        System.out.println("== done");
    }

    /**
     * Turns a guide's pager to its last page and returns the jump button shown there.
     */
    static View guideJumpButton(Activity activity) throws Exception {
        ViewPager pager = findPager(activity.getWindow().getDecorView());
        if (pager == null || pager.getAdapter() == null) {
            return null;
        }
        // The last page is shown without animation, so its view is in place without running the
        // looper.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The pager keeps only the current page and those next to it as children. The loop picks
        // the first child whose tv_jump is visible.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.tv_jump);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
