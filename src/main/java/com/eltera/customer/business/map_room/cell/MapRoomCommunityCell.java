/*
 * Community bubble on the map that shows a title, a room-count text and a background picked from
 * one of three state codes. Its views are bound once inflation finishes, so setData must come
 * after that. A null response hides the cell and any other response shows it.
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

/**
 * 小区气泡
 */
public class MapRoomCommunityCell extends LinearLayout {

    private Activity activity;

    /**
     * State codes for setData; each code selects one background drawable.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_VISITED = 1;
    public static final int STATE_CURRENT = 2;

    public MapRoomCommunityCell(Context context) {
        super(context);
    }

    public MapRoomCommunityCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindView(R.id.ll_background)
    LinearLayout background;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_number)
    TextView textNumber;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }

    public void setData(MapRoomInfoResponse response, int state) {
        // A null response returns before the background is touched, so the earlier drawable stays
        // until the next non-null call.
        if (response == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // 数据更新
        textTitle.setText(response.getTitle());
        textNumber.setText(String.valueOf(response.getRoom_num_desc()));
        // The state picks the drawable. For example, state 2 (STATE_CURRENT) gives
        // bg_map_room_community_cur and state 1 gives bg_map_room_community_ed.
        if (state == STATE_NORMAL) {
            background.setBackgroundResource(R.drawable.bg_map_room_community_nor);
        } else if (state == STATE_VISITED) {
            background.setBackgroundResource(R.drawable.bg_map_room_community_ed);
        } else if (state == STATE_CURRENT) {
            background.setBackgroundResource(R.drawable.bg_map_room_community_cur);
        } else {
            // Any value outside 0 to 2, such as -1 or 5, falls back to the normal background, the
            // same as STATE_NORMAL.
            background.setBackgroundResource(R.drawable.bg_map_room_community_nor);
        }
    }

}
