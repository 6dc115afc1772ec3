/*
 * Shows each preset price option as one text row whose selected look mirrors the item's selected
 * flag, and hands a tapped item to the single registered listener. The adapter never changes
 * selection itself; the listener is expected to update the flags and refresh the list, as
 * TabPriceView does.
 */
package com.eltera.customer.business.room.tab.price;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class TabPriceAdapter extends BaseRecyclerAdapter<TabPriceBean.TabPriceChildBean> {

    private OnPriceSelectListener listener;

    public TabPriceAdapter(List<TabPriceBean.TabPriceChildBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_filter_price;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, final int position, final TabPriceBean.TabPriceChildBean itemData) {
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_price);
        textView.setText(itemData.title);
        textView.setSelected(itemData.selected);

        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set later still gets taps; with none set a tap does nothing.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPriceSelected(itemData);
                }
            }
        });
    }

    public void setOnItemClickListener(OnPriceSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPriceSelectListener {
        void onPriceSelected(TabPriceBean.TabPriceChildBean priceBean);
    }
}
