/*
 * Binds a list of text tags into item_room_flag rows, one TextView per string, showing at most the
 * first three tags.
 */
package com.eltera.customer.business.room;

import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class RoomFlagAdapter extends BaseRecyclerAdapter<String> {

    public RoomFlagAdapter(List<String> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_flag;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, String bean) {
        TextView tvFlag = holder.getView(R.id.tv_flag);
        tvFlag.setText(bean);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: a list of 5 tags shows only the first 3, while a list of 2
        // shows both.
        return getData().size() <= 3 ? getData().size() : 3;
    }

}
