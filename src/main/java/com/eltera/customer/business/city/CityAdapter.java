/*
 * Adapter for the city list: each row shows the city's shortName, and a tap on a row hands that
 * CityBean to the registered ItemClickListener.
 */
package com.eltera.customer.business.city;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class CityAdapter extends BaseRecyclerAdapter<CityBean> {

    private ItemClickListener listener;

    public CityAdapter(List<CityBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_city;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, final CityBean item) {
        TextView nameView = (TextView) holder.getView(R.id.tv_city);
        nameView.setText(item.shortName);

        // The handler is set again on each bind and captures that row's item. The listener is read
        // at click time, so it can be set after binding, and taps do nothing while it is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(CityBean item);
    }
}
