/*
 * Binds WalletItem entries to item_wallet rows that show a title and a subtitle, with a divider
 * between rows. Row taps go to a single listener set by the screen.
 */
package com.eltera.customer.business.wallet;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class WalletAdapter extends BaseRecyclerAdapter<WalletItem> {
    public interface OnItemClickListener {
        void onItemClick(WalletItem item);
    }

    private OnItemClickListener listener;

    public WalletAdapter(List<WalletItem> mData) {
        super(mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_wallet;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, final int position, final WalletItem item) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvSubTitle = (TextView) holder.getView(R.id.tv_subTitle);
        View divider = holder.getView(R.id.divider);

        tvTitle.setText(item.title);
        tvSubTitle.setText(item.subTitle);

        // The divider shows under every row except the last. When getItemCount() returns 2,
        // position 0 shows it and position 1 hides it.
        divider.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);

        // A new handler is set on each bind so that it captures that row's item. The listener is
        // read at tap time, so one set later still applies, and a null listener ignores taps.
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
