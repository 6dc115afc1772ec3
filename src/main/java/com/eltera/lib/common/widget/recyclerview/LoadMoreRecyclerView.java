/*
 * Wraps the caller's adapter in WrapAdapter, which adds header, footer and load-more rows around
 * the inner items. It maps each outer position to a view type, with headers first, then inner
 * items shifted by the header count. The loading, noMore and loadMoreEnabled flags are shared
 * between the outer view and the wrapper: they decide whether the load-more row exists and whether
 * a scroll or a footer tap calls the listener. A grid span lookup and staggered full-span params
 * keep the added rows full width.
 */
package com.eltera.lib.common.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Type:     Class.
 * Describe: RecyclerView with header views, footer views and a load-more footer.
 * <p>
 * The adapter passed to setAdapter is wrapped; rows are laid out as
 * [headers][adapter items][footers][load-more row]. The load-more row (a LoadMoreView2, or the
 * no-more view once the end is reached) shows only while load more is enabled and the adapter has
 * items. Scrolling to the last item (or tapping the footer after a finished page or an error)
 * calls LoadMoreListener.onLoadMore once; the caller ends that load with loadMoreComplete (more
 * pages may follow) or loadMoreEnd / setNoMore / showNoMore (no more pages).
 * Any change notified by the wrapped adapter refreshes the whole list.
 */
public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * Header i gets type 100000+i and footer i gets 200000+i. With two headers, those are 100000
     * and 100001. isWrapperType only treats types inside the current header and footer ranges as
     * wrapper rows.
     */
    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_FOOTER_BASE = 200000;
    private static final int TYPE_LOAD_MORE = 300000;

    /**
     * List order is display order. Every add triggers a full refresh.
     */
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    private WrapAdapter wrapAdapter;
    private LoadMoreListener loadMoreListener;
    /**
     * Created once and reused across adapters. Its own tap callback routes into startLoadMore, so
     * the same guards apply.
     */
    private LoadMoreView2 loadMoreView;
    private View noMoreView;

    private boolean loadMoreEnabled = false;
    /**
     * Set before the listener runs and cleared by loadMoreComplete, loadMoreError or loadMoreEnd,
     * so one load is in flight at a time.
     */
    private boolean loading = false;
    /**
     * While true, scrolling and tapping do not load; loadMoreComplete clears it.
     */
    private boolean noMore = false;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadMoreView = new LoadMoreView2(context, new LoadMoreView2.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                startLoadMore();
            }
        });
        // Starts idle, so the first scroll to the end can load.
        loadMoreView.setState(LoadMoreView2.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            // Unregisters the old wrapper's observer from its inner adapter, so that adapter no
            // longer refreshes this list.
            wrapAdapter.release();
        }
        // A null adapter leaves wrapAdapter null, and the position queries then report no footer
        // or load-more row.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public void setOnLoadListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Turns the load-more row and the scroll trigger on or off.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        // Only an actual change refreshes, adding or removing the final load-more row.
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            notifyWrapper();
        }
    }

    /**
     * The view shown in the load-more row once there are no more pages (default: LoadMoreView2
     * with the no-more text).
     */
    public void setNoMoreView(View view) {
        this.noMoreView = view;
        // A refresh is needed only while the row currently shows the no-more view.
        if (noMore) {
            notifyWrapper();
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyWrapper();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyWrapper();
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    public boolean isHeaderView(int position) {
        return position >= 0 && position < headerViews.size();
    }

    public boolean isFooterView(int position) {
        if (wrapAdapter == null) {
            return false;
        }
        // With 2 headers, 10 items and 1 footer, the footer sits at position 12.
        int start = headerViews.size() + wrapAdapter.getInnerCount();
        return position >= start && position < start + footerViews.size();
    }

    public boolean isLoadMoreView(int position) {
        // When present, the load-more row is always last. With 2 headers, 10 items and 1 footer,
        // there are 14 rows, and it is at 13.
        return wrapAdapter != null && wrapAdapter.hasLoadMoreRow()
                && position == wrapAdapter.getItemCount() - 1;
    }

    /**
     * Starts a load as if the user had scrolled to the end: the footer shows the loading state
     * and the listener is called. Ignored while loading, after the last page, or when load more
     * is disabled.
     */
    public void startLoadMore() {
        // With no listener nothing happens, and loading stays false.
        if (!loadMoreEnabled || loading || noMore || loadMoreListener == null) {
            return;
        }
        // Setting loading before calling the listener lets a listener that finishes synchronously,
        // calling loadMoreComplete at once, leave loading false. Setting it afterwards would leave
        // it stuck true.
        loading = true;
        loadMoreView.setState(LoadMoreView2.STATE_LOADING);
        loadMoreListener.onLoadMore();
    }

    /**
     * The current load finished and more pages may follow.
     */
    public void loadMoreComplete() {
        loading = false;
        // Rebinding is needed only when leaving the no-more state, because only then does the
        // row's view switch back from noMoreView; otherwise only the LoadMoreView2 state is set.
        boolean wasNoMore = noMore;
        noMore = false;
        loadMoreView.setState(LoadMoreView2.STATE_COMPLETE);
        if (wasNoMore) {
            notifyWrapper();
        }
    }

    public void stopLoadMore() {
        loadMoreComplete();
    }

    /**
     * The current load failed; tapping the footer retries.
     */
    public void loadMoreError() {
        // noMore is left untouched; a tap on the footer retries through startLoadMore.
        loading = false;
        loadMoreView.setState(LoadMoreView2.STATE_ERROR);
    }

    /**
     * There are no more pages: the load-more row shows the no-more view and scrolling to the end
     * no longer loads.
     */
    public void loadMoreEnd() {
        loading = false;
        boolean wasNoMore = noMore;
        // Only the first entry into noMore refreshes, so repeated end calls don't rebind the list.
        noMore = true;
        loadMoreView.setState(LoadMoreView2.STATE_NO_MORE);
        if (!wasNoMore) {
            notifyWrapper();
        }
    }

    /**
     * setNoMore, showNoMore and finishLoadMore are aliases of loadMoreEnd.
     */
    public void setNoMore() {
        loadMoreEnd();
    }

    public void showNoMore() {
        loadMoreEnd();
    }

    public void finishLoadMore() {
        loadMoreEnd();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked only when scrolling settles, so a list that never scrolls does not load by
        // itself; call startLoadMore directly for that case.
        if (state == SCROLL_STATE_IDLE && isLastItemVisible()) {
            startLoadMore();
        }
    }

    private boolean isLastItemVisible() {
        // An empty inner adapter never triggers a load, matching the hidden load-more row.
        if (wrapAdapter == null || wrapAdapter.getInnerCount() == 0) {
            return false;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span; the largest one counts.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = -1;
            for (int position : positions) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            // Other layout managers never trigger a load on scroll.
            return false;
        }
        // Reaching the last inner item is enough, and footers below it need not be visible. With 2
        // headers and 10 items, lastVisible must be at least 11.
        return lastVisible >= headerViews.size() + wrapAdapter.getInnerCount() - 1;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The lookup is also installed when the adapter attaches, so either call order ends with
        // it in place.
        if (wrapAdapter != null) {
            installSpanSizeLookup(layout);
        }
    }

    /**
     * In a grid, header, footer and load-more rows take the whole row.
     */
    private void installSpanSizeLookup(LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // An existing wrapper is unwrapped so repeated installs keep the caller's own lookup
            // instead of nesting wrappers.
            GridLayoutManager.SpanSizeLookup innerLookup = gridLayoutManager.getSpanSizeLookup();
            if (innerLookup instanceof WrapSpanSizeLookup) {
                innerLookup = ((WrapSpanSizeLookup) innerLookup).innerLookup;
            }
            gridLayoutManager.setSpanSizeLookup(new WrapSpanSizeLookup(gridLayoutManager, innerLookup));
        }
    }

    private class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager gridLayoutManager;
        private final GridLayoutManager.SpanSizeLookup innerLookup;

        WrapSpanSizeLookup(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup innerLookup) {
            this.gridLayoutManager = gridLayoutManager;
            this.innerLookup = innerLookup;
        }

        @Override
        public int getSpanSize(int position) {
            int headers = headerViews.size();
            // Headers, footers, the load-more row, or no adapter at all take the full span count.
            if (wrapAdapter == null || position < headers || position >= headers + wrapAdapter.getInnerCount()) {
                return gridLayoutManager.getSpanCount();
            }
            // The inner lookup sees inner positions: with 2 headers, outer position 5 is asked as
            // 3. With no inner lookup, each item takes one span.
            return innerLookup == null ? 1 : innerLookup.getSpanSize(position - headers);
        }
    }

    private void notifyWrapper() {
        if (wrapAdapter != null) {
            // Always a full refresh; positions are never shifted for ranged notifies.
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private View getLoadMoreRowView() {
        // The custom no-more view replaces LoadMoreView2 only after loadMoreEnd, and only if one
        // was set.
        return noMore && noMoreView != null ? noMoreView : loadMoreView;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Holds one header, footer or load-more view. The view is moved into the container of the
     * holder being bound, so a view never has two parents.
     */
    private static class ContainerHolder extends ViewHolder {
        final FrameLayout container;

        ContainerHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }

        void bind(View view) {
            // Already in this container, so rebinding does no remove and add work.
            if (view.getParent() == container) {
                return;
            }
            // The holder may have held a different view before, for example loadMoreView before
            // noMoreView replaced it.
            container.removeAllViews();
            // A view with a parent cannot be added again, so it is taken from its previous
            // container first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // WRAP_CONTENT width is kept, and any other width becomes MATCH_PARENT; the height is
            // copied. A 200x80 view becomes MATCH_PARENT x 80.
            container.addView(view, new FrameLayout.LayoutParams(lp.width == ViewGroup.LayoutParams.WRAP_CONTENT
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, lp.height));
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        /**
         * Every inner notification, ranged or not, becomes a full refresh of the wrapper. Inner
         * positions therefore never need offsetting by the header count, at the cost of a full
         * rebind.
         */
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Registered here and removed only by release, which setAdapter calls before replacing
            // this wrapper.
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        int getInnerCount() {
            return inner.getItemCount();
        }

        boolean hasLoadMoreRow() {
            // Headers and footers alone do not make the load-more row appear; inner items are
            // required.
            return loadMoreEnabled && getInnerCount() > 0;
        }

        @Override
        public int getItemCount() {
            // For example, 2 headers + 10 items + 1 footer + 1 load-more row = 14 rows.
            return headerViews.size() + getInnerCount() + footerViews.size() + (hasLoadMoreRow() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerViews.size();
            if (position < headers) {
                return TYPE_HEADER_BASE + position;
            }
            int innerCount = getInnerCount();
            if (position < headers + innerCount) {
                // Inner types pass through unchanged, with the position shifted by the header
                // count.
                return inner.getItemViewType(position - headers);
            }
            int footerIndex = position - headers - innerCount;
            if (footerIndex < footerViews.size()) {
                return TYPE_FOOTER_BASE + footerIndex;
            }
            // Anything past the footers is the load-more row.
            return TYPE_LOAD_MORE;
        }

        @Override
        public long getItemId(int position) {
            int headers = headerViews.size();
            if (position >= headers && position < headers + getInnerCount()) {
                // Only inner items keep their IDs; wrapper rows report NO_ID.
                return inner.getItemId(position - headers);
            }
            return NO_ID;
        }

        private boolean isWrapperType(int viewType) {
            return viewType == TYPE_LOAD_MORE
                    || (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size())
                    || (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (isWrapperType(viewType)) {
                // Every wrapper row gets a new full-width FrameLayout that its view is moved into
                // on bind.
                FrameLayout container = new FrameLayout(parent.getContext());
                container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ContainerHolder(container);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Type 200001 maps to footerViews.get(1) and 100000 to headerViews.get(0).
            if (holder instanceof ContainerHolder) {
                int viewType = getItemViewType(position);
                View view;
                // TYPE_LOAD_MORE must be tested first because it is also above TYPE_FOOTER_BASE.
                if (viewType == TYPE_LOAD_MORE) {
                    view = getLoadMoreRowView();
                } else if (viewType >= TYPE_FOOTER_BASE) {
                    view = footerViews.get(viewType - TYPE_FOOTER_BASE);
                } else {
                    view = headerViews.get(viewType - TYPE_HEADER_BASE);
                }
                ((ContainerHolder) holder).bind(view);
                return;
            }
            // The inner adapter sees its own position: with 3 headers, outer 5 binds inner 2.
            inner.onBindViewHolder(holder, position - headerViews.size());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // Wrapper rows and empty payloads take the full bind path; only inner rows get partial
            // binds.
            if (holder instanceof ContainerHolder || payloads.isEmpty()) {
                onBindViewHolder(holder, position);
                return;
            }
            inner.onBindViewHolder(holder, position - headerViews.size(), payloads);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            inner.onAttachedToRecyclerView(recyclerView);
            // Attaching installs the grid span lookup for whatever layout manager is already set.
            installSpanSizeLookup(recyclerView.getLayoutManager());
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof ContainerHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // In a staggered grid, wrapper rows span all columns.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            // Container holders were never created by the inner adapter, so they are not forwarded
            // to it.
            if (!(holder instanceof ContainerHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            // Same as detach: only holders the inner adapter created are passed to it.
            if (!(holder instanceof ContainerHolder)) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
