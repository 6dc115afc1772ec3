/*
 * Connects each annotated field of ContractListCell to the child view with the matching id, and
 * unbind later clears those same fields. ButterKnife.bind in the cell creates this object, and
 * each lookup fails with an exception that names the field when a view with that id is missing or
 * has another type, so the layout and the field list must agree.
 */
package com.eltera.customer.business.contract.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class ContractListCell_ViewBinding implements Unbinder {
    private ContractListCell target;

    /**
     * A view binds against itself, so the cell serves as both the target and the view searched for
     * children.
     */
    @UiThread
    public ContractListCell_ViewBinding(ContractListCell target) {
        this(target, target);
    }

    @UiThread
    public ContractListCell_ViewBinding(ContractListCell target, View source) {
        this.target = target;

        // The quoted field description is used only in the error message raised when the lookup
        // fails.
        target.contractState = Utils.findRequiredViewAsType(source, R.id.contract_state, "field 'contractState'", TextView.class);
        target.contractRoomAddress = Utils.findRequiredViewAsType(source, R.id.contract_room_address, "field 'contractRoomAddress'", TextView.class);
        target.contractNo = Utils.findRequiredViewAsType(source, R.id.contract_no, "field 'contractNo'", TextView.class);
        target.contractSignData = Utils.findRequiredViewAsType(source, R.id.contract_sign_data, "field 'contractSignData'", TextView.class);
        target.contractSignDataRange = Utils.findRequiredViewAsType(source, R.id.contract_sign_data_range, "field 'contractSignDataRange'", TextView.class);
        target.contractSignMoney = Utils.findRequiredViewAsType(source, R.id.contract_sign_money, "field 'contractSignMoney'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        // Left click area views are bound even though the cell only ever hides the left area.
        target.contractClickL = Utils.findRequiredViewAsType(source, R.id.contract_click_l, "field 'contractClickL'", LinearLayout.class);
        target.contractClickLIv = Utils.findRequiredViewAsType(source, R.id.contract_click_l_iv, "field 'contractClickLIv'", ImageView.class);
        target.contractClickLTextview = Utils.findRequiredViewAsType(source, R.id.contract_click_l_textview, "field 'contractClickLTextview'", TextView.class);
        target.contractClickM = Utils.findRequiredViewAsType(source, R.id.contract_click_m, "field 'contractClickM'", LinearLayout.class);
        target.contractClickR = Utils.findRequiredViewAsType(source, R.id.contract_click_r, "field 'contractClickR'", LinearLayout.class);
    }

    /**
     * Calling this twice throws, because the first call clears target before nulling the fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        ContractListCell target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail fast instead of nulling fields again.
        this.target = null;

        // After these assignments a later bind in the cell would throw NullPointerException on the
        // first text view it touches.
        target.contractState = null;
        target.contractRoomAddress = null;
        target.contractNo = null;
        target.contractSignData = null;
        target.contractSignDataRange = null;
        target.contractSignMoney = null;
        target.mRecyclerView = null;
        target.contractClickL = null;
        target.contractClickLIv = null;
        target.contractClickLTextview = null;
        target.contractClickM = null;
        target.contractClickR = null;
    }
}
