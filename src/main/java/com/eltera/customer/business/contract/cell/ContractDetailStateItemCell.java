/*
 * One row of a contract's progress timeline. Given a CEBWorkOrderDetailResp.ProcessBean and its
 * position, it shows the step's title and note on one line and its date in a second view. It draws
 * the connecting line to the next row on every row but the last.
 */
package com.eltera.customer.business.contract.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.contract.bean.CEBWorkOrderDetailResp;

public class ContractDetailStateItemCell extends LinearLayout implements RecyclerAdapterListener {

    @BindView(R.id.contract_detail_state_line)
    ImageView contractDetailStateLine;
    @BindView(R.id.contract_detail_state_title)
    TextView contractDetailStateTitle;
    @BindView(R.id.contract_detail_state_data)
    TextView contractDetailStateData;

    private Activity activity;

    public ContractDetailStateItemCell(Context context) {
        super(context);
    }

    public ContractDetailStateItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding needs the inflated children, so it runs here rather than in a constructor.
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }


    @Override
    public void onRecyclerItemClick(Object item, int position, RecyclerView.Adapter adapter) {
        // the last item hides its connecting line
        if (position == adapter.getItemCount() - 1) {
            // INVISIBLE keeps the line's space, so the last row lines up with the others; with 3
            // items in the adapter, only position 2 hides it.
            contractDetailStateLine.setVisibility(INVISIBLE);
        } else {
            contractDetailStateLine.setVisibility(VISIBLE);
        }

        // Line visibility is set for items of any type, but only ProcessBean items change the
        // texts, so other items keep whatever a recycled row showed before.
        if (item != null && item instanceof CEBWorkOrderDetailResp.ProcessBean) {
            CEBWorkOrderDetailResp.ProcessBean bean = (CEBWorkOrderDetailResp.ProcessBean) item;
            // Title and note are joined by two spaces and a dash, so a title Submitted with note
            // Waiting shows Submitted  - Waiting.
            contractDetailStateTitle.setText(bean.getTitle() + "  - " + bean.getNote());
            contractDetailStateData.setText(bean.getDate());
        }
    }

}
