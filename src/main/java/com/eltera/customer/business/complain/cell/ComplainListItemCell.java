/*
 * One row of the complaint list, showing a status, a "first - second" category title and a
 * creation time, and opening the complaint detail when tapped. onRecyclerItemClick receives a
 * ComplainListResp, stores it and sets the texts. The shared itemClickListener reads the stored
 * item at click time to get the id to open. Any other object hides the row.
 */
package com.eltera.customer.business.complain.cell;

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
import com.eltera.customer.business.complain.bean.ComplainListResp;
import com.eltera.customer.business.util.NavigationHelper;

/**
 * 投诉,建议列表的每个item
 */
public class ComplainListItemCell extends LinearLayout implements RecyclerAdapterListener {

    @BindView(R.id.list_state)
    TextView listState;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.list_date)
    TextView listDate;
    /**
     * Bound to the list_item_click view typed as this cell class, so the layout must use this
     * class for that id.
     */
    @BindView(R.id.list_item_click)
    ComplainListItemCell listItemClick;

    private Activity activity;

    /**
     * The last bound row; itemClickListener reads it at click time, so a reused view opens
     * whichever item it shows now.
     */
    private ComplainListResp item;

    public ComplainListItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComplainListItemCell(Context context) {
        super(context);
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
    public void onRecyclerItemClick(Object view, int position, RecyclerView.Adapter adapter) {
        if (view != null && view instanceof ComplainListResp) {
            // 数据
            item = (ComplainListResp) view;

            listState.setText(item.getStatus());
            StringBuilder sb = new StringBuilder();
            // Example: categories A and B give the title "A - B"; a null category shows as "null",
            // because string concatenation converts it.
            sb.append(item.getFirst_category() + " - " + item.getSecond_category());
            listTitle.setText(sb);
            listDate.setText(item.getCreated_at());

            // The same listener instance is set on every bind; it needs no per-row copy because it
            // reads item when clicked.
            listItemClick.setOnClickListener(itemClickListener);

            setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so a row without data takes up no space in the list.
            setVisibility(View.GONE);
        }
    }

    private OnClickListener itemClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Covers a tap that arrives before any data has been bound.
            if (item != null) {
                NavigationHelper.openComplainDetailApplying(activity, item.getId());
            }
        }
    };
}
