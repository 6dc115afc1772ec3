/*
 * Lists bank cities by name and reports a tapped city to one optional listener. The click handler
 * is set again on every bind with the row's current city, so a recycled row reports the city it
 * now shows.
 */
package com.eltera.customer.business.wallet.citylist;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class BankCityAdapter extends BaseRecyclerAdapter<BankCityBean> {

    /**
     * At most one listener; setting another replaces it, and null makes taps do nothing.
     */
    private OnCityClickListener listener;

    public BankCityAdapter(List<BankCityBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bank_city;
    }

    @Override
    protected void initViewHolder(BaseViewHolder baseViewHolder) {

    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, int i, final BankCityBean bankCityBean) {
        TextView tvCityName = (TextView) baseViewHolder.getView(R.id.tv_city_name);
        tvCityName.setText(bankCityBean.city_name);
        // A new listener is made per bind, keeping the captured city in step with the row.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bankCityBean);
                }
            }
        });
    }

    public void setOnItemClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    public interface OnCityClickListener {
        void onItemClick(BankCityBean city);
    }
}
