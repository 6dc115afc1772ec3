/*
 * Connects the four annotated text views of ContractPaymentScheduleItemCell to child views by id
 * and clears them in unbind. Lookups throw an exception naming the field when the layout lacks a
 * matching view or its type differs, so the layout must keep all four ids.
 */
package com.eltera.customer.business.contract.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ContractPaymentScheduleItemCell_ViewBinding implements Unbinder {
    private ContractPaymentScheduleItemCell target;

    @UiThread
    public ContractPaymentScheduleItemCell_ViewBinding(ContractPaymentScheduleItemCell target) {
        // The cell is both target and the view searched for its children.
        this(target, target);
    }

    @UiThread
    public ContractPaymentScheduleItemCell_ViewBinding(ContractPaymentScheduleItemCell target, View source) {
        this.target = target;

        // The quoted description appears only in the exception message of a failed lookup.
        target.contractPayNo = Utils.findRequiredViewAsType(source, R.id.contract_pay_no, "field 'contractPayNo'", TextView.class);
        target.contractPayPeriod = Utils.findRequiredViewAsType(source, R.id.contract_pay_period, "field 'contractPayPeriod'", TextView.class);
        target.contractPayData = Utils.findRequiredViewAsType(source, R.id.contract_pay_data, "field 'contractPayData'", TextView.class);
        target.contractPayMoney = Utils.findRequiredViewAsType(source, R.id.contract_pay_money, "field 'contractPayMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractPaymentScheduleItemCell target = this.target;
        // Guards against a second unbind; the first already set target to null, so this throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contractPayNo = null;
        target.contractPayPeriod = null;
        target.contractPayData = null;
        target.contractPayMoney = null;
    }
}
