/*
 * Links MapRoomCommunityCell to its background layout and its title and number text views. The
 * constructor finds each view by id in a source view and assigns it to the matching field, and
 * unbind sets all three back to null. The one-argument constructor treats the cell itself as the
 * source view.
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

public class MapRoomCommunityCell_ViewBinding implements Unbinder {
    private MapRoomCommunityCell target;

    @UiThread
    public MapRoomCommunityCell_ViewBinding(MapRoomCommunityCell target) {
        this(target, target);
    }

    @UiThread
    public MapRoomCommunityCell_ViewBinding(MapRoomCommunityCell target, View source) {
        this.target = target;

        // ll_background must exist and be a LinearLayout, or the lookup throws with this field
        // name in the message.
        target.background = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'background'", LinearLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapRoomCommunityCell target = this.target;
        // unbind works only once; calling it again throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
        target.textTitle = null;
        target.textNumber = null;
    }
}
