/*
 * Binds and unbinds the child views of a RepairListItemCell through ButterKnife. The constructor
 * looks up each view by id under the source view and assigns it to the matching package-private
 * field of the cell, and unbind nulls the same fields. Only the cell itself is kept as state, in
 * target, which unbind clears first so that a second call throws.
 */
package com.eltera.customer.business.repair.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class RepairListItemCell_ViewBinding implements Unbinder {

    private RepairListItemCell target;

    /**
     * Uses the cell as its own source, so every id is looked up among its own children.
     */
    @UiThread
    public RepairListItemCell_ViewBinding(RepairListItemCell target) {
        this(target, target);
    }

    @UiThread
    public RepairListItemCell_ViewBinding(RepairListItemCell target, View source) {
        // Each required lookup throws IllegalStateException, naming the field in its message, when
        // the id is missing; the typed variant also fails when the found view is not of the given
        // class.
        this.target = target;

        // The row-click field is typed as RepairListItemCell, so the view with this id must be an
        // instance of this cell class.
        target.repairListItemClick =
                Utils.findRequiredViewAsType(source, R.id.repair_list_item_click, "field 'repairListItemClick'",
                        RepairListItemCell.class);
        target.repairListState =
                Utils.findRequiredViewAsType(source, R.id.repair_list_state, "field 'repairListState'",
                        TextView.class);
        target.repairListTitle =
                Utils.findRequiredViewAsType(source, R.id.repair_list_title, "field 'repairListTitle'",
                        TextView.class);
        target.repairListDataLayout =
                Utils.findRequiredViewAsType(source, R.id.list_time_layout, "field 'repairListDataLayout'",
                        LinearLayout.class);
        target.repairListData =
                Utils.findRequiredViewAsType(source, R.id.repair_list_data, "field 'repairListData'",
                        TextView.class);
        target.repairListProcessName =
                Utils.findRequiredViewAsType(source, R.id.repair_list_process_name, "field 'repairListProcessName'",
                        TextView.class);
        // The dot and the auth icon are plain View fields, so they are found without a type check.
        target.repairListProcessPoint =
                Utils.findRequiredView(source, R.id.repair_list_process_point, "field 'repairListProcessPoint'");
        target.repairListProcess =
                Utils.findRequiredViewAsType(source, R.id.repair_list_process, "field 'repairListProcess'",
                        TextView.class);
        target.repairListProcessLayout =
                Utils.findRequiredViewAsType(source, R.id.repair_list_process_layout, "field 'repairListProcessLayout'",
                        LinearLayout.class);
        target.repairListPerson =
                Utils.findRequiredViewAsType(source, R.id.repair_list_person, "field 'repairListPerson'", TextView.class);
        target.repairListPersonPhone =
                Utils.findRequiredViewAsType(source, R.id.repair_list_person_phone, "field 'repairListPersonPhone'",
                        TextView.class);
        target.repairListPersonLayout =
                Utils.findRequiredViewAsType(source, R.id.repair_list_person_layout, "field 'repairListPersonLayout'",
                        LinearLayout.class);
        target.listAuthIcon =
                Utils.findRequiredView(source, R.id.list_auth_icon, "field 'listAuthIcon'");
        target.listAuthBtn =
                Utils.findRequiredViewAsType(source, R.id.list_auth_btn, "field 'listAuthBtn'", TextView.class);
        target.listAuthText =
                Utils.findRequiredViewAsType(source, R.id.list_auth_text, "field 'listAuthText'", TextView.class);
        target.listAuthLayout =
                Utils.findRequiredViewAsType(source, R.id.list_auth_layout, "field 'listAuthLayout'",
                        RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairListItemCell target = this.target;
        // Guards against unbinding twice: target is read, checked and cleared before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the views be released even while the cell object
        // itself is still referenced.
        target.repairListItemClick = null;
        target.repairListState = null;
        target.repairListTitle = null;
        target.repairListDataLayout = null;
        target.repairListData = null;
        target.repairListProcessName = null;
        target.repairListProcessPoint = null;
        target.repairListProcess = null;
        target.repairListProcessLayout = null;
        target.repairListPerson = null;
        target.repairListPersonPhone = null;
        target.repairListPersonLayout = null;
        target.listAuthIcon = null;
        target.listAuthBtn = null;
        target.listAuthText = null;
        target.listAuthLayout = null;
    }
}
