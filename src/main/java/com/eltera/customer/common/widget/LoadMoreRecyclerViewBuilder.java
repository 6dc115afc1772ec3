/*
 * Wraps a LoadMoreRecyclerView in a chainable setup helper. The constructor installs a
 * LinearLayoutManager, turns load-more on and sets an inflated bottom-logo view as the no-more
 * footer. setAdapter stores the adapter so the data methods can reach it, and those methods do
 * nothing until it has been called. The other methods forward to the view and return this so that
 * calls can be chained.
 */
package com.eltera.customer.common.widget;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.eltera.customer.R;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.List;

/**
 * D is the item type shared with the adapter, so setData, addData and addItem accept matching
 * lists and items.
 */
public class LoadMoreRecyclerViewBuilder<D> {
    private LoadMoreRecyclerView recyclerView;

    private BaseRecyclerAdapter<D> adapter;

    public LoadMoreRecyclerViewBuilder(LoadMoreRecyclerView recyclerView, BaseActivity activity) {
        this(recyclerView, activity, 0);
    }

    // orientation: 0 = vertical, 1 = horizontal
    public LoadMoreRecyclerViewBuilder(LoadMoreRecyclerView recyclerView, BaseActivity activity, int orientation) {
        this.recyclerView = recyclerView;

        setupLayoutManager(activity, orientation);
    }

    /**
     * The footer is inflated with no parent, so it is created detached and handed to the view to
     * place.
     */
    private void setupLayoutManager(BaseActivity activity, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // An orientation other than 0 or 1 matches neither branch and leaves the manager at its
        // default vertical orientation; for example, 2 gives a vertical list.
        if (orientation == 0) {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else if (orientation == 1) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setNoMoreView(
                LayoutInflater.from(activity).inflate(R.layout.view_bottom_logo, null)
        );
    }

    /**
     * Replaces the manager installed by the constructor, including its orientation.
     */
    public LoadMoreRecyclerViewBuilder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        return this;
    }

    public LoadMoreRecyclerViewBuilder setAdapter(BaseRecyclerAdapter<D> adapter) {
        recyclerView.setAdapter(adapter);
        this.adapter = adapter;
        return this;
    }

    public LoadMoreRecyclerViewBuilder addItemDecoration(DividerItemDecoration divider) {
        // An index of -1 makes RecyclerView append the divider after any existing decorations.
        return addItemDecoration(divider, -1);
    }

    public LoadMoreRecyclerViewBuilder addItemDecoration(DividerItemDecoration divider, int index) {
        recyclerView.addItemDecoration(divider, index);
        return this;
    }

    /**
     * Requires setAdapter first; without an adapter the data is silently dropped.
     * notifyDataSetChanged rebinds every row, not only the changed ones.
     */
    public LoadMoreRecyclerViewBuilder setData(List<D> data) {
        if (adapter != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public LoadMoreRecyclerViewBuilder addData(List<D> data) {
        if (adapter != null) {
            adapter.addData(data);
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Same precondition as setData; adding a single item still triggers a full refresh.
     */
    public LoadMoreRecyclerViewBuilder addItem(D data) {
        if (adapter != null) {
            adapter.addItem(data);
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public LoadMoreRecyclerViewBuilder setOnLoadListener(LoadMoreRecyclerView.LoadMoreListener listener) {
        recyclerView.setOnLoadListener(listener);
        return this;
    }

    /**
     * Replaces the bottom-logo footer set in the constructor.
     */
    public LoadMoreRecyclerViewBuilder setNoMoreView(View noMoreView) {
        recyclerView.setNoMoreView(noMoreView);
        return this;
    }

    public LoadMoreRecyclerViewBuilder startLoadMore() {
        recyclerView.startLoadMore();
        return this;
    }

    public LoadMoreRecyclerViewBuilder stopLoadMore() {
        recyclerView.stopLoadMore();
        return this;
    }

    public LoadMoreRecyclerViewBuilder finishLoadMore() {
        recyclerView.finishLoadMore();
        return this;
    }
}
