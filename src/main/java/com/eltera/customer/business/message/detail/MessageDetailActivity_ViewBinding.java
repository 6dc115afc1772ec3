/*
 * Binds MessageDetailActivity's mRecyclerView to the view with id recyclerView, found in the
 * activity's decor view or in a given source view, and clears it again in unbind.
 */
package com.eltera.customer.business.message.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class MessageDetailActivity_ViewBinding
    implements Unbinder
{
    private MessageDetailActivity target;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, so
        // the layout must contain a LoadMoreRecyclerView with this id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MessageDetailActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws; the field is then cleared
        // so the activity drops its reference to the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
