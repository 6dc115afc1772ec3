// Stand-in for com.fondesa.recyclerviewdivider.RecyclerViewDivider (library not served): an item
// decoration that puts a gap of the chosen size between the items of a linear or grid list
// (none after the last row or column), painted in the chosen colour unless built asSpace().
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int size;
    private final boolean isSpace;
    private final Paint paint = new Paint();

    private RecyclerViewDivider(Builder builder) {
        this.size = builder.size;
        this.isSpace = builder.isSpace;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int spans = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanIndex = lookup.getSpanIndex(position, spans);
            int spanSize = lookup.getSpanSize(position);
            int group = lookup.getSpanGroupIndex(position, spans);
            int lastGroup = lookup.getSpanGroupIndex(count - 1, spans);
            boolean vertical = grid.getOrientation() == LinearLayoutManager.VERTICAL;
            // Each of the spans shares the gaps evenly, so all cells keep the same width.
            int start = spanIndex * size / spans;
            int end = size - (spanIndex + spanSize) * size / spans;
            int after = group < lastGroup ? size : 0;
            if (vertical) {
                outRect.set(start, 0, end, after);
            } else {
                outRect.set(0, start, after, end);
            }
        } else if (lm instanceof LinearLayoutManager) {
            // No gap is left after the last item here, whereas the library also draws a divider
            // after the last item unless the builder's hideLastDivider was called.
            if (position >= count - 1) {
                return;
            }
            if (((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL) {
                outRect.bottom = size;
            } else {
                outRect.right = size;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Grid lists get only their gaps and no painted divider here, whereas the library paints
        // its dividers in grid lists as well.
        if (isSpace || !(parent.getLayoutManager() instanceof LinearLayoutManager)
                || parent.getLayoutManager() instanceof GridLayoutManager) {
            return;
        }
        boolean vertical = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL;
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            if (vertical) {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    public static class Builder {
        private int color = Color.parseColor("#E0E0E0");
        private int size = 1;
        private boolean isSpace;

        Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /** The gaps stay empty (only spacing). */
        public Builder asSpace() {
            this.isSpace = true;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
