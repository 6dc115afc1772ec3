/*
 * Renders one payment instalment row of a payment schedule from a PaymentScheduleResp.DataBean:
 * its title as is, and pay date, rent cycle and price each placed into a format string resource.
 * Any other object hides the row. Binding happens in onFinishInflate, which must precede the first
 * bind.
 */
package com.eltera.customer.business.contract.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.contract.bean.PaymentScheduleResp;

public class ContractPaymentScheduleItemCell extends LinearLayout implements View.OnClickListener, RecyclerAdapterListener {
    @BindView(R.id.contract_pay_no)
    TextView contractPayNo;
    @BindView(R.id.contract_pay_period)
    TextView contractPayPeriod;
    @BindView(R.id.contract_pay_data)
    TextView contractPayData;
    @BindView(R.id.contract_pay_money)
    TextView contractPayMoney;
    private Activity activity;

    public ContractPaymentScheduleItemCell(Context context) {
        super(context);
    }

    public ContractPaymentScheduleItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);

        // The context is cast to Activity outside edit mode, so a non-Activity context throws
        // ClassCastException here.
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }

    @Override
    public void onRecyclerItemClick(Object object, int itemViewType, RecyclerView.Adapter adapter) {
        // Null and any other type fail this check and make the row GONE.
        if (object != null && object instanceof PaymentScheduleResp.DataBean) {
            setVisibility(VISIBLE);
            PaymentScheduleResp.DataBean data = (PaymentScheduleResp.DataBean) object;
            contractPayNo.setText(data.getTitle());

            // Each value is placed into its own format resource, so only the number or date
            // changes between rows while the wording stays fixed.
            String temp = getContext().getResources().getString(R.string.contract_pay_data, data.getPay_date());
            contractPayData.setText(temp);
            temp = getContext().getResources().getString(R.string.contract_pay_period, data.getRent_cycle());
            contractPayPeriod.setText(temp);

            temp = getContext().getResources().getString(R.string.contract_pay_money, data.getPrice());
            contractPayMoney.setText(temp);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The switch holds only a default case, so any click reaching this method does nothing.
        switch (v.getId()) {

            default:
                break;
        }
    }
}
