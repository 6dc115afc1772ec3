/*
 * Shows the header of a payment schedule, the contract's address and its number. The adapter hands
 * over a plain Map whose values are read with the key constants from PaymentScheduleViewType; any
 * non-Map object hides the header. onFinishInflate must run first so the two text views are bound.
 */
package com.eltera.customer.business.contract.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.contract.bean.PaymentScheduleViewType;

import java.util.Map;

public class ContractPaymentScheduleHeaderCell extends LinearLayout implements RecyclerAdapterListener {
    @BindView(R.id.contract_room_address)
    TextView contractRoomAddress;
    @BindView(R.id.contract_no)
    TextView contractNo;
    private Activity activity;

    public ContractPaymentScheduleHeaderCell(Context context) {
        super(context);
    }

    public ContractPaymentScheduleHeaderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);

        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }

    @Override
    public void onRecyclerItemClick(Object object, int itemViewType, RecyclerView.Adapter adapter) {
        // Header data travels as a raw Map instead of a typed bean, so both values are fetched by
        // key and cast.
        if (object != null && object instanceof Map) {
            setVisibility(VISIBLE);
            Map data = (Map) object;
            // A value stored under this key that is not a String throws ClassCastException; a
            // missing key yields null.
            String tempStr = (String) data.get(PaymentScheduleViewType.ADDRESS_KEY);
            contractRoomAddress.setText(tempStr);
            tempStr = (String) data.get(PaymentScheduleViewType.CONTRACT_NO_KEY);
            // The raw number is wrapped in the same format resource the contract list uses, so
            // both screens show it alike.
            tempStr = getContext().getResources().getString(R.string.contract_list_no, tempStr);
            contractNo.setText(tempStr);
        } else {
            setVisibility(GONE);
        }
    }
}
