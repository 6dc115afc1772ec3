/*
 * Links MapRoomListCell to its title text, its sheet layout and its load-more list. The
 * constructor finds each view by id in a source view and assigns it to the cell's field, and
 * unbind clears all three fields and releases the cell. The one-argument constructor uses the cell
 * as the source view.
 */
package com.eltera.customer.business.map_room.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class MapRoomListCell_ViewBinding implements Unbinder {
    private MapRoomListCell target;

    @UiThread
    public MapRoomListCell_ViewBinding(MapRoomListCell target) {
        this(target, target);
    }

    @UiThread
    public MapRoomListCell_ViewBinding(MapRoomListCell target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
        // recycler_view must be a LoadMoreRecyclerView, or the lookup throws naming recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapRoomListCell target = this.target;
        // Throws on a second unbind because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.bottomSheet = null;
        target.recyclerView = null;
    }
}
