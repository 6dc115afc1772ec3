/*
 * Links MapRoomBusinessCell to its title and number text views. The constructor looks them up by
 * id in a source view and writes them into the cell's fields, and unbind clears those fields and
 * drops the cell. The one-argument form uses the cell itself as the source.
 */
package com.eltera.customer.business.map_room.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class MapRoomBusinessCell_ViewBinding implements Unbinder {
    private MapRoomBusinessCell target;

    @UiThread
    public MapRoomBusinessCell_ViewBinding(MapRoomBusinessCell target) {
        this(target, target);
    }

    @UiThread
    public MapRoomBusinessCell_ViewBinding(MapRoomBusinessCell target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted text names the field in that error.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapRoomBusinessCell target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.textNumber = null;
    }
}
