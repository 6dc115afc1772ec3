/*
 * Base view holder whose subclasses fill their item view from one item of type T in bind.
 */
package com.eltera.customer.business.util;

import android.view.View;

import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

public abstract class BindingViewHolder<T> extends BaseViewHolder {

    public BindingViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T t);
}
