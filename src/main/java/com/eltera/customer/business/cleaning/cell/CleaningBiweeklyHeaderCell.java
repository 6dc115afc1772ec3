/*
 * Header row view for the biweekly list. After inflation ButterKnife binds the text field. When
 * the adapter hands it an item through onRecyclerItemClick, the row becomes visible and shows the
 * item if it is a String.
 */
package com.eltera.customer.business.cleaning.cell;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;

/**
 * 描述：双周保洁房源列表标题栏目
 */
public class CleaningBiweeklyHeaderCell extends LinearLayout implements RecyclerAdapterListener {
    private Activity activity;
    @BindView(R.id.text)
    TextView textView;

    public CleaningBiweeklyHeaderCell(Context context) {
        super(context);
    }

    public CleaningBiweeklyHeaderCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            // The cast needs an Activity context, so it is skipped in layout preview, where the
            // context is not one.
            activity = (Activity) getContext();
        }
    }

    @Override
    public void onRecyclerItemClick(Object item, int position, RecyclerView.Adapter adapter) {
        // Made visible on every bind; if the item is not a String, the previous text stays.
        setVisibility(View.VISIBLE);
        if (item != null && item instanceof String) {
            textView.setText((String) item);
        }
    }
}
