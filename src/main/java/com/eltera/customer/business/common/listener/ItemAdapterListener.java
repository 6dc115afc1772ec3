/*
 * Reports a clicked item's data, position and owning BaseAdapter.
 */
package com.eltera.customer.business.common.listener;

import android.widget.BaseAdapter;

public interface ItemAdapterListener {
    void onAdapterItemClick(Object adapterData, int position, BaseAdapter adapter);
}
