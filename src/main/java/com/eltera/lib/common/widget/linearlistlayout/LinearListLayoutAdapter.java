/*
 * Adds a getLayoutInflater() accessor, forwarding to the inherited inflater, for adapters that
 * create rows from layout resources.
 */
package com.eltera.lib.common.widget.linearlistlayout;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * A {@link LinearListAdapter} whose rows inflate through getLayoutInflater().
 */
public abstract class LinearListLayoutAdapter<T> extends LinearListAdapter<T> {

    public LinearListLayoutAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    protected LayoutInflater getLayoutInflater() {
        return getInflater();
    }
}
