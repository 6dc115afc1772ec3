/*
 * Connects the two annotated text views of ContractPaymentScheduleHeaderCell to their child views
 * by id, and unbind clears them again; a missing view or one of the wrong type makes the lookup
 * throw an exception naming the field.
 */
package com.eltera.customer.business.contract.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ContractPaymentScheduleHeaderCell_ViewBinding implements Unbinder {
    private ContractPaymentScheduleHeaderCell target;

    @UiThread
    public ContractPaymentScheduleHeaderCell_ViewBinding(ContractPaymentScheduleHeaderCell target) {
        // The cell is itself the view searched, so it is passed as both target and source.
        this(target, target);
    }

    @UiThread
    public ContractPaymentScheduleHeaderCell_ViewBinding(ContractPaymentScheduleHeaderCell target, View source) {
        this.target = target;

        target.contractRoomAddress = Utils.findRequiredViewAsType(source, R.id.contract_room_address, "field 'contractRoomAddress'", TextView.class);
        target.contractNo = Utils.findRequiredViewAsType(source, R.id.contract_no, "field 'contractNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractPaymentScheduleHeaderCell target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contractRoomAddress = null;
        target.contractNo = null;
    }
}
