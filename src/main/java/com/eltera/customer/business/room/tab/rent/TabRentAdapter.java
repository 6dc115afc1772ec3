/*
 * Shows each rent type as one text row whose selected look follows the item's selected flag, and
 * passes a tapped item to the single registered listener; the adapter itself never changes
 * selection.
 */
package com.eltera.customer.business.room.tab.rent;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class TabRentAdapter extends BaseRecyclerAdapter<TabRentBean.TabRentChildBean> {

    private OnRentSelectListener listener;

    public TabRentAdapter(List<TabRentBean.TabRentChildBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_filter_tab_rent1;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, int position, final TabRentBean.TabRentChildBean itemData) {
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_rent);
        textView.setText(itemData.title);
        textView.setSelected(itemData.selected);

        // The listener is looked up at tap time, so one set after binding still applies; without
        // one, taps are ignored.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRentSelected(itemData);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnItemClickListener(OnRentSelectListener listener) {
        this.listener = listener;
    }

    public interface OnRentSelectListener {
        void onRentSelected(TabRentBean.TabRentChildBean rentTypeBean);
    }
}
