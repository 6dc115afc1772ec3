/*
 * Shows one MapRoomInfoResponse as a business bubble, with a title text and a room-count text.
 * Once inflation finishes, the cell binds its two text views and, outside the layout editor, keeps
 * its context as an Activity. After that, setData either hides the whole cell or shows it and
 * fills both texts.
 */
package com.eltera.customer.business.map_room.cell;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.map_room.bean.MapRoomInfoResponse;

public class MapRoomBusinessCell extends LinearLayout {

    private Activity activity;

    public MapRoomBusinessCell(Context context) {
        super(context);
    }

    public MapRoomBusinessCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_number)
    TextView textNumber;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens only after the child views exist; until then textTitle and textNumber
        // are null, so setData must not run earlier.
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }

    public void setData(MapRoomInfoResponse response) {
        // A null response sets the cell to GONE, so it takes no layout space; a later non-null
        // call makes it VISIBLE again.
        if (response == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // 数据更新
        textTitle.setText(response.getTitle());
        textNumber.setText(String.valueOf(response.getRoom_num_desc()));
    }

}
