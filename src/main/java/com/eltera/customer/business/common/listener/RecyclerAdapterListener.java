/*
 * Reports a clicked item's data, position and owning RecyclerView adapter.
 */
package com.eltera.customer.business.common.listener;

import android.support.v7.widget.RecyclerView;

public interface RecyclerAdapterListener {
    void onRecyclerItemClick(Object adapterData, int position, RecyclerView.Adapter adapter);
}
