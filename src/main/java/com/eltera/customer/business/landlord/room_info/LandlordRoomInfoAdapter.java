/*
 * Outer adapter for the room-info screen. Each LandlordRoomInfoBean becomes a card showing the
 * address and a formatted contract number. Each card holds a nested LoadMoreRecyclerView that
 * lists that contract's rooms through LandlordRoomInfoChildAdapter. The nested list's layout
 * manager is set when the holder is set up, while the child adapter is rebuilt on every bind.
 */
package com.eltera.customer.business.landlord.room_info;

import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.landlord.room_info.bean.LandlordRoomInfoBean;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

public class LandlordRoomInfoAdapter extends BaseRecyclerAdapter<LandlordRoomInfoBean> {

    public LandlordRoomInfoAdapter(List<LandlordRoomInfoBean> dataList) {
        super(dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_landlord_room_info;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        // The layout manager is set here instead of in convertItem, so binding only has to swap
        // the nested adapter.
        LoadMoreRecyclerView recyclerView = (LoadMoreRecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(holder.itemView.getContext()));
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, LandlordRoomInfoBean bean) {
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        TextView tvContractNumber = (TextView) holder.getView(R.id.tv_contract_number);
        LoadMoreRecyclerView recyclerView = (LoadMoreRecyclerView) holder.getView(R.id.recyclerView);
        tvAddress.setText(bean.address);
        // The contract number is filled into the landlord_room_info_contract_number pattern. For
        // example, if the pattern holds one %s and number is "A-01", the text shows the pattern
        // with A-01 in that place.
        tvContractNumber.setText(String.format(AppContext.getContext().getString(R.string.landlord_room_info_contract_number), bean.number));
        // A new child adapter on every bind replaces whatever room rows a reused card showed
        // before.
        LandlordRoomInfoChildAdapter adapter = new LandlordRoomInfoChildAdapter(bean.rooms);
        recyclerView.setAdapter(adapter);
    }
}
