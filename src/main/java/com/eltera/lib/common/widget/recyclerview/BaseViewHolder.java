/*
 * Caches a row's child views by id, so repeated binding skips findViewById after the first lookup
 * of each id.
 */
package com.eltera.lib.common.widget.recyclerview;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Type:     Class.
 * Describe: RecyclerView 通用 ViewHolder
 */

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArrayCompat<View> views;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArrayCompat<>();
    }

    public <T extends View> T getView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        // Unchecked cast: the type the caller expects must match the real view, or a
        // ClassCastException is thrown at the call site.
        return (T) view;
    }
}
