/*
 * Makes a GridLayoutManager measure itself from its children, so the grid can wrap its content.
 * onMeasure fetches each item's view from the Recycler and measures it. It adds one child's extent
 * per row (or per column when horizontal) and takes the cross-axis size from the first child, and
 * an EXACTLY spec overrides either dimension. The result is kept in cachedWidth and cachedHeight
 * for callers to read after measuring.
 */
package com.eltera.lib.common.widget.recyclerview.helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Type:     Class.
 * Describe: 按子 View 大小测量自身的 GridLayoutManager.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    private int cachedWidth = 0;
    private int cachedHeight = 0;
    /**
     * Scratch buffer that measureChild fills, with index 0 as width and 1 as height, both
     * including margins; it is reused for every item.
     */
    private int[] childSizes = new int[2];

    // region Constructor
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
    // endregion

    // region setter/getter
    public int getCachedWidth() {
        return cachedWidth;
    }

    public void setCachedWidth(int cachedWidth) {
        this.cachedWidth = cachedWidth;
    }

    public int getCachedHeight() {
        return cachedHeight;
    }

    public void setCachedHeight(int cachedHeight) {
        this.cachedHeight = cachedHeight;
    }

    // endregion

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // Only the child that starts each row or column (i % span == 0) adds to the main-axis
        // size. For example, vertical with span 3 and 7 items each 100px tall: i = 0, 3 and 6 add,
        // giving height 300, and width is the first child's width.
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSizes);

            if (this.getOrientation() == HORIZONTAL) {
                width = width + (i % span == 0 ? childSizes[0] : 0);
                if (i == 0) {
                    height = childSizes[1];
                }
            } else {
                height = height + (i % span == 0 ? childSizes[1] : 0);
                if (i == 0) {
                    width = childSizes[0];
                }
            }
        }
        // Only EXACTLY replaces the computed size; AT_MOST and UNSPECIFIED keep the summed child
        // size even when it exceeds widthSize.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
        }

        setCachedHeight(height);
        setCachedWidth(width);

        setMeasuredDimension(width, height);
    }

    /**
     * Describe: 测量子 View 大小
     *
     * @param recycler  Recycler
     * @param position  position
     * @param widthSpec widthSpec
     * @param heightSpec    heightSpec
     * @param dimensions    dimensions
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
        // Positions at or beyond the item count are skipped and leave dimensions as they were.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // getChildMeasureSpec subtracts the manager's padding and applies the child's
                    // own layout width and height.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Hands the view back to the Recycler so the later layout pass can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // 测量失败时忽略
            }
        }
    }
}
