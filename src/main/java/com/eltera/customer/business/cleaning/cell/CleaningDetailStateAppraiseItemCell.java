/*
 * Rating buttons row for a cleaning detail. onRecyclerItemClick keeps the CleaningDetailResp it is
 * given. The ButterKnife binding routes clicks on the satisfied and dissatisfied buttons to
 * onViewClicked, which branches on the view id and checks that a detail has been stored.
 */
package com.eltera.customer.business.cleaning.cell;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.cleaning.bean.CleaningDetailResp;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;

/**
 * 描述：评价按钮
 */

public class CleaningDetailStateAppraiseItemCell extends LinearLayout implements RecyclerAdapterListener {
    private Activity activity;
    /**
     * Stays null until an adapter binds a CleaningDetailResp; other item types leave the previous
     * value in place.
     */
    private CleaningDetailResp detail;

    public CleaningDetailStateAppraiseItemCell(Context context) {
        super(context);
    }

    public CleaningDetailStateAppraiseItemCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Creates CleaningDetailStateAppraiseItemCell_ViewBinding, which attaches the two click
        // listeners that call onViewClicked.
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }

    @Override
    public void onRecyclerItemClick(Object item, int position, RecyclerView.Adapter adapter) {
        if (item != null && item instanceof CleaningDetailResp) {
            detail = (CleaningDetailResp) item;
        }
    }

    /**
     * Clicks reach this method debounced, through the binding's DebouncingOnClickListener.
     */
    @OnClick({R.id.detail_state_satisfaction, R.id.detail_state_dissatisfaction})
    public void onViewClicked(View view) {
        // The id decides which rating was chosen, and each branch acts only once a detail has been
        // bound.
        switch (view.getId()) {
            case R.id.detail_state_satisfaction:
                if (detail != null) {

                }
                break;
            case R.id.detail_state_dissatisfaction:
                if (detail != null) {

                }
                break;
        }
    }
}
