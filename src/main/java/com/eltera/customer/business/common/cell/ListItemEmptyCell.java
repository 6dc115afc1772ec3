/*
 * A LinearLayout row for a list with no data, which shows one TextView bound from the inflated
 * layout. ButterKnife binds tv_empty to textEmpty once inflation finishes. Each later call to
 * onRecyclerItemClick rewrites that text from the item passed in. The adapter and position
 * arguments are ignored.
 */
package com.eltera.customer.business.common.cell;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 说明 ：列表空数据Item；数据为非空字符串时显示该文字，否则显示默认提示
 */
public class ListItemEmptyCell extends LinearLayout implements RecyclerAdapterListener {

    @BindView(R.id.tv_empty)
    TextView textEmpty;

    /**
     * This constructor does not inflate anything, and onFinishInflate only runs for XML inflation,
     * so a cell built this way has a null textEmpty.
     */
    public ListItemEmptyCell(Context context) {
        super(context);
    }

    public ListItemEmptyCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until the child views exist, and onFinishInflate is the first point
        // where they do; a text update before this would hit a null textEmpty.
        ButterKnife.bind(this, this);
    }

    @Override
    public void onRecyclerItemClick(Object item, int position, RecyclerView.Adapter adapter) {
        // Only a non-empty String is shown as it is. For example, "No orders" shows that text,
        // while null, "" or an Integer 5 all fall back to the no_data string resource.
        if (item instanceof String && !TextUtils.isEmpty((String) item)) {
            textEmpty.setText((String) item);
        } else {
            textEmpty.setText(R.string.no_data);
        }
    }
}
