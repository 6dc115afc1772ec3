/*
 * Chainable setup helper for a plain RecyclerView that mirrors the load-more builder without the
 * footer and load-more calls. The constructor installs a vertical or horizontal
 * LinearLayoutManager, and setAdapter stores the adapter. The data methods pass items to that
 * adapter and refresh the whole list, but they are no-ops until setAdapter has run.
 */
package com.eltera.customer.common.widget;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class RecyclerViewBuilder<D> {
    private RecyclerView recyclerView;

    private BaseRecyclerAdapter<D> adapter;

    public RecyclerViewBuilder(RecyclerView recyclerView, BaseActivity activity) {
        this(recyclerView, activity, 0);
    }

    // orientation: 0 = vertical, 1 = horizontal
    public RecyclerViewBuilder(RecyclerView recyclerView, BaseActivity activity, int orientation) {
        this.recyclerView = recyclerView;

        setupLayoutManager(activity, orientation);
    }

    private void setupLayoutManager(BaseActivity activity, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // An orientation outside 0 and 1 matches neither branch, so the manager keeps its default
        // vertical orientation.
        if (orientation == 0) {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else if (orientation == 1) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }

        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Replaces the manager installed by the constructor.
     */
    public RecyclerViewBuilder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        return this;
    }

    public RecyclerViewBuilder setAdapter(BaseRecyclerAdapter<D> adapter) {
        recyclerView.setAdapter(adapter);
        this.adapter = adapter;
        return this;
    }

    public RecyclerViewBuilder addItemDecoration(DividerItemDecoration divider) {
        // -1 makes RecyclerView append the divider after any existing decorations.
        return addItemDecoration(divider, -1);
    }

    public RecyclerViewBuilder addItemDecoration(DividerItemDecoration divider, int index) {
        recyclerView.addItemDecoration(divider, index);
        return this;
    }

    /**
     * Without a prior setAdapter call the data is silently dropped; with one, every row is
     * rebound.
     */
    public RecyclerViewBuilder setData(List<D> data) {
        if (adapter != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public RecyclerViewBuilder addData(List<D> data) {
        if (adapter != null) {
            adapter.addData(data);
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * A single added item still triggers a full-list refresh.
     */
    public RecyclerViewBuilder addItem(D data) {
        if (adapter != null) {
            adapter.addItem(data);
            adapter.notifyDataSetChanged();
        }
        return this;
    }
}
