package com.eltera.customer.business.common.listener;

import android.view.View;

/**
 * listener to click view
 */
public interface ViewClickListener {
    /**
     * The meaning of type is agreed between each caller and its receiver.
     */
    void onViewClick(View view, int type);
}
