/*
 * Binds CleaningBiweeklyItemCell's address, title and switchButton fields to their child views by
 * id and nulls them on unbind. A missing or wrongly typed view throws during binding, and a second
 * unbind throws IllegalStateException.
 */
package com.eltera.customer.business.cleaning.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.customer.common.widget.switchbutton.DKSwitchButton;

public class CleaningBiweeklyItemCell_ViewBinding implements Unbinder {
    private CleaningBiweeklyItemCell target;

    @UiThread
    public CleaningBiweeklyItemCell_ViewBinding(CleaningBiweeklyItemCell target) {
        this(target, target);
    }

    @UiThread
    public CleaningBiweeklyItemCell_ViewBinding(CleaningBiweeklyItemCell target, View source) {
        this.target = target;

        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // switch_button must be a DKSwitchButton, since the cell sets its checked state and
        // listeners through this field.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", DKSwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningBiweeklyItemCell target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call fails the null check above.
        this.target = null;

        target.address = null;
        target.title = null;
        target.switchButton = null;
    }
}
