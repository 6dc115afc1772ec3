/*
 * Assigns the activity's recyclerview field from the view with that id under the root, failing if
 * it is missing or is not a RecyclerView. Clears the field on unbind.
 */
package com.eltera.customer.business.cleaning.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class CleaningBiweeklySettingActivity_ViewBinding implements Unbinder {
    private CleaningBiweeklySettingActivity target;

    @UiThread
    public CleaningBiweeklySettingActivity_ViewBinding(CleaningBiweeklySettingActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleaningBiweeklySettingActivity_ViewBinding(CleaningBiweeklySettingActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningBiweeklySettingActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
