/*
 * Binds the views of a CleaningListItemCell. The constructor looks up each view under the source
 * by id and assigns it to the matching field of the target. unbind clears those fields again. The
 * lookups fail with an exception if an id is missing from the layout or the view has the wrong
 * type, so the layout must hold all fourteen ids.
 */
package com.eltera.customer.business.cleaning.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class CleaningListItemCell_ViewBinding implements Unbinder {
    private CleaningListItemCell target;

    @UiThread
    public CleaningListItemCell_ViewBinding(CleaningListItemCell target) {
        // Uses the cell as its own root view, which matches ButterKnife.bind(this, this) in
        // onFinishInflate.
        this(target, target);
    }

    @UiThread
    public CleaningListItemCell_ViewBinding(CleaningListItemCell target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view cannot be cast. The
        // description string names the field in that error.
        target.listItemCell = Utils.findRequiredViewAsType(source, R.id.list_item_click, "field 'listItemCell'", CleaningListItemCell.class);
        target.listState = Utils.findRequiredViewAsType(source, R.id.list_state, "field 'listState'", TextView.class);
        target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
        target.listTimeLayout = Utils.findRequiredViewAsType(source, R.id.list_time_layout, "field 'listTimeLayout'", LinearLayout.class);
        target.listTime = Utils.findRequiredViewAsType(source, R.id.list_time, "field 'listTime'", TextView.class);
        target.listProcess = Utils.findRequiredViewAsType(source, R.id.list_process, "field 'listProcess'", TextView.class);
        target.listProcessLayout = Utils.findRequiredViewAsType(source, R.id.list_process_layout, "field 'listProcessLayout'", LinearLayout.class);
        target.listPerson = Utils.findRequiredViewAsType(source, R.id.list_person, "field 'listPerson'", TextView.class);
        target.listPersonPhone = Utils.findRequiredViewAsType(source, R.id.list_person_phone, "field 'listPersonPhone'", TextView.class);
        target.listPersonLayout = Utils.findRequiredViewAsType(source, R.id.list_person_layout, "field 'listPersonLayout'", LinearLayout.class);
        // Plain findRequiredView with no cast, because listAuthIcon is declared as View.
        target.listAuthIcon = Utils.findRequiredView(source, R.id.list_auth_icon, "field 'listAuthIcon'");
        target.listAuthBtn = Utils.findRequiredViewAsType(source, R.id.list_auth_btn, "field 'listAuthBtn'", TextView.class);
        target.listAuthText = Utils.findRequiredViewAsType(source, R.id.list_auth_text, "field 'listAuthText'", TextView.class);
        target.listAuthLayout = Utils.findRequiredViewAsType(source, R.id.list_auth_layout, "field 'listAuthLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningListItemCell target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind hits the check above.
        this.target = null;

        // After this the cell's bind method would throw NullPointerException, so unbind must come
        // only after the row stops being bound.
        target.listItemCell = null;
        target.listState = null;
        target.listTitle = null;
        target.listTimeLayout = null;
        target.listTime = null;
        target.listProcess = null;
        target.listProcessLayout = null;
        target.listPerson = null;
        target.listPersonPhone = null;
        target.listPersonLayout = null;
        target.listAuthIcon = null;
        target.listAuthBtn = null;
        target.listAuthText = null;
        target.listAuthLayout = null;
    }
}
