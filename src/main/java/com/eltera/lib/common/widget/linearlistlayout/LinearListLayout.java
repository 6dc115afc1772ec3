/*
 * Lays out an adapter's rows as real child views of a vertical LinearLayout, with no recycling.
 * setAdapter rebuilds every child at once, and each row's click handler reads the current listener
 * and adapter when the click happens. The adapter is therefore read only once, and a changed list
 * shows only after setAdapter is called again.
 */
package com.eltera.lib.common.widget.linearlistlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout that shows every row of its adapter at once (for short lists inside a
 * scrolling page).
 */
public class LinearListLayout extends LinearLayout {

    private LinearListAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;

    public LinearListLayout(Context context) {
        this(context, null);
    }

    public LinearListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(LinearListAdapter<?> adapter) {
        this.adapter = adapter;
        // Old rows are always removed first, so a null adapter leaves the layout empty.
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click handler keeps its own row index.
            final int position = i;
            final View child = adapter.getView(i);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after
                    // setAdapter.
                    if (onItemClickListener != null) {
                        // The item is looked up again on each click, so it reflects the current
                        // list contents at that index.
                        onItemClickListener.onItemClick(child, LinearListLayout.this.adapter.getItem(position), position);
                    }
                }
            });
            addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public LinearListAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object obj, int position);
    }
}
