/*
 * Fills each contract card with its address, status, number, sign date, period and monthly price,
 * using formatted string resources. When the contract has action buttons, the card also shows a
 * nested horizontal list of them driven by LandlordContractMenuAdapter; otherwise that list is
 * hidden. Each bind rebuilds the nested list, so a reused card only ever shows the current
 * contract's buttons.
 */
package com.eltera.customer.business.landlord.contract;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.landlord.contract.bean.LandlordContractBean;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

/**
 * 房东签约合同适配器
 */
public class LandlordContractAdapter extends BaseRecyclerAdapter<LandlordContractBean> {
    public LandlordContractAdapter(List<LandlordContractBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_landlord_contract;
    }

    /**
     * Nothing needs setting once per holder; all work happens per bind.
     */
    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, LandlordContractBean bean) {
        TextView tv_address = (TextView) holder.getView(R.id.tv_address);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        TextView tv_contract_number = (TextView) holder.getView(R.id.tv_contract_number);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_period = (TextView) holder.getView(R.id.tv_period);
        TextView tv_monthly = (TextView) holder.getView(R.id.tv_monthly);
        LoadMoreRecyclerView mRecyclerView = (LoadMoreRecyclerView) holder.getView(R.id.recyclerView);

        // Resource strings are read from the application context rather than from the row's view.
        Context context = AppContext.getContext();
        tv_address.setText(bean.address);
        tv_status.setText(bean.status);
        // Each label is a format string resource filled with the bean's fields; the period label
        // takes two arguments, the start date and the end date in that order.
        tv_contract_number.setText(String.format(context.getString(R.string.landlord_contract_number), bean.number));
        tv_date.setText(String.format(context.getString(R.string.landlord_contract_date), bean.sign_date));
        tv_period.setText(String.format(context.getString(R.string.landlord_contract_period), bean.start_date, bean.end_date));
        tv_monthly.setText(String.format(context.getString(R.string.landlord_contract_monthly), bean.month_price));

        // The button list must be non-null and non-empty before the nested list is shown.
        if (bean.buttons != null && !bean.buttons.isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and a new menu adapter are set on every bind, so the
            // nested list never carries items from an earlier contract.
            mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(holder.itemView.getContext(),
                    RecyclerViewNoBugLinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setAdapter(new LandlordContractMenuAdapter(bean.buttons));
        } else {
            // 复用的条目不保留上一份合同的按钮
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
