/*
 * Row view for one category name in the side navigator. Each call to onRecyclerItemClick sets the
 * name and, only when the row's position equals the adapter's selected position, colours it with
 * the primary colour and shows the underline. The selected position is read from the adapter on
 * every call, so RepairClassifyCell's setSelectedPosition followed by notifyDataSetChanged is what
 * moves the highlight.
 */
package com.eltera.customer.business.repair.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.SimpleRecyclerAdapter;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.repair.bean.RepairInitDataRespCategory;

/**
 * 说明 ：分类导航Item
 */

public class RepairClassifyNavigatorCell extends RelativeLayout implements RecyclerAdapterListener {

    private Activity activity;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.line)
    View line;
    private SimpleRecyclerAdapter adapter;

    public RepairClassifyNavigatorCell(Context context) {
        super(context);
    }

    public RepairClassifyNavigatorCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            // activity supplies the resources for the colours chosen on each bind.
            activity = (Activity) getContext();
        }
    }

    @Override
    public void onRecyclerItemClick(Object model, int adapterPosition, RecyclerView.Adapter adapter) {
        // The cast requires the row to be hosted by a SimpleRecyclerAdapter; any other adapter
        // throws ClassCastException.
        this.adapter = (SimpleRecyclerAdapter) adapter;

        RepairInitDataRespCategory data = (RepairInitDataRespCategory) model;
        tv.setText(data.getName());

        // Both branches set colour and underline, so a recycled row never keeps another row's
        // highlight.
        if (this.adapter.getSelectedPosition() == adapterPosition) {
            tv.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(INVISIBLE);
            tv.setTextColor(activity.getResources().getColor(R.color.text_color_666666));
        }
    }


}
