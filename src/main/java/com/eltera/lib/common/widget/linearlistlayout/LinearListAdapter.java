/*
 * Base for adapters of LinearListLayout: it holds the item list and a shared inflater, and the
 * layout asks it for the count and then one freshly built view per position.
 */
package com.eltera.lib.common.widget.linearlistlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * Builds one row view per item for a {@link LinearListLayout}.
 */
public abstract class LinearListAdapter<T> {

    protected Context context;
    /**
     * Kept by reference, so later changes to the list are counted, but rows already built are not
     * updated.
     */
    private List<T> datas;
    private LayoutInflater inflater;

    public LinearListAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        // Out-of-range positions and a null list give null rather than an exception.
        return datas == null || position < 0 || position >= datas.size() ? null : datas.get(position);
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    protected abstract View createItemView(int position);

    /**
     * Package-private, so only code in this package, such as LinearListLayout, requests rows.
     */
    View getView(int position) {
        return createItemView(position);
    }
}
