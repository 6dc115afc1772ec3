/*
 * Binds bank entries to item_bank rows, loading each bank's icon from its URI string into a
 * SimpleDraweeView and showing its name. The tapped entry is passed to one listener.
 */
package com.eltera.customer.business.wallet.banklist;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BankAdapter extends BaseRecyclerAdapter<BankBean.BankItemBean> {
    public interface OnItemClickListener {
        void onItemClick(BankBean.BankItemBean item);
    }

    private OnItemClickListener listener;

    public BankAdapter(List<BankBean.BankItemBean> mData) {
        super(mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bank;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, final BankBean.BankItemBean item) {
        SimpleDraweeView sdvIcon = (SimpleDraweeView) holder.getView(R.id.sdv_bank);
        TextView tvName = (TextView) holder.getView(R.id.tv_bank_name);

        // icon is a URI string. The Fresco view loads it by itself, so binding does not wait for
        // the image.
        sdvIcon.setImageURI(item.icon);
        tvName.setText(item.bank_name);

        // The handler is set again on each bind so it holds that row's item. The listener field is
        // checked at tap time, so taps before one is set do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
