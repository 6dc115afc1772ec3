/*
 * Outer adapter for the profit screen. Each LandlordProfitBean becomes a card showing the address
 * and a formatted contract number. Each card holds a nested LoadMoreRecyclerView that lists that
 * contract's payment_schedules through LandlordProfitChildAdapter. The nested list's layout
 * manager is set when the holder is set up, while the child adapter is rebuilt on every bind.
 */
package com.eltera.customer.business.landlord.profit;

import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.landlord.profit.bean.LandlordProfitBean;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

public class LandlordProfitAdapter extends BaseRecyclerAdapter<LandlordProfitBean> {

    public LandlordProfitAdapter(List<LandlordProfitBean> dataList) {
        super(dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_landlord_profit;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        // The layout manager is set here instead of in convertItem, so binding only has to swap
        // the nested adapter.
        LoadMoreRecyclerView recyclerView = (LoadMoreRecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(holder.itemView.getContext()));
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, LandlordProfitBean bean) {
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        TextView tvContractNumber = (TextView) holder.getView(R.id.tv_contract_number);
        LoadMoreRecyclerView recyclerView = (LoadMoreRecyclerView) holder.getView(R.id.recyclerView);
        tvAddress.setText(bean.address);
        // The contract number is filled into the landlord_profit_contract_number pattern. For
        // example, if the pattern holds one %s and number is "A-01", the text shows the pattern
        // with A-01 in that place.
        tvContractNumber.setText(String.format(AppContext.getContext().getString(R.string.landlord_profit_contract_number), bean.number));
        // A new child adapter on every bind replaces whatever schedule rows a reused card showed
        // before.
        LandlordProfitChildAdapter adapter = new LandlordProfitChildAdapter(bean.payment_schedules);
        recyclerView.setAdapter(adapter);
    }
}
