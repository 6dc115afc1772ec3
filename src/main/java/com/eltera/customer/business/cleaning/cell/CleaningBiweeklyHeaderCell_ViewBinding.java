/*
 * Wires CleaningBiweeklyHeaderCell's textView to its R.id.text child when the cell calls
 * ButterKnife.bind, and sets it back to null on unbind.
 */
package com.eltera.customer.business.cleaning.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class CleaningBiweeklyHeaderCell_ViewBinding implements Unbinder {
    private CleaningBiweeklyHeaderCell target;

    @UiThread
    public CleaningBiweeklyHeaderCell_ViewBinding(CleaningBiweeklyHeaderCell target) {
        this(target, target);
    }

    @UiThread
    public CleaningBiweeklyHeaderCell_ViewBinding(CleaningBiweeklyHeaderCell target, View source) {
        this.target = target;

        // Throws if the layout has no R.id.text view of type TextView, naming the field in the
        // message.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningBiweeklyHeaderCell target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
