/*
 * Adds even horizontal gaps and a bottom gap to grid cells in a LoadMoreRecyclerView, and gives
 * header, footer and load-more rows no offsets. The span count is read once at construction, so a
 * GridLayoutManager must already be set on the view when this is built.
 */
package com.eltera.lib.common.widget.recyclerview.helper;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

/**
 * Type:     Class.
 * Describe: GridSpacingItemDecoration.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private LoadMoreRecyclerView recyclerView;
    private int spacing;
    private int bottomSpacing;
    private boolean includeEdge;
    private int spanCount;

    public GridSpacingItemDecoration(LoadMoreRecyclerView recyclerView, int spacing, boolean includeEdge) {
        this(recyclerView, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(LoadMoreRecyclerView recyclerView, int spacing, int bottomSpacing, boolean includeEdge) {
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            this.spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!recyclerView.isHeaderView(position) && !recyclerView.isFooterView(position) && !recyclerView.isLoadMoreView(position)) {
            // Subtracting the header count puts the first content item in column 0.
            int column = (position - recyclerView.getHeadersCount()) % spanCount;
            // With edges, spacing 30 and span 3 give left/right offsets of 30/10, 20/20 and 10/30
            // for columns 0 to 2, so the outer edges also get the full gap.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                outRect.bottom = bottomSpacing;
            } else {
                // Without edges, the same numbers give 0/20, 10/10 and 20/0, so only the space
                // between neighbouring columns adds up to 30.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                outRect.bottom = bottomSpacing;
            }
        }
    }
}
