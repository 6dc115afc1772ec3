/*
 * Lists notification titles in a single column. A label appears only on the first row, a divider
 * appears between rows, and a tap passes the row's bean to an optional listener.
 */
package com.eltera.customer.business.me.tenant.notification;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class NotificationAdapter extends BaseRecyclerAdapter<TenantNotificationBean> {
    private NotificationItemClickListener listener;

    public NotificationAdapter(List<TenantNotificationBean> dataList) {
        super(dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tenant_notification;
    }

    /**
     * Rows need no fixed sizing, so nothing is set up when a holder is created.
     */
    @Override
    protected void initViewHolder(BaseViewHolder holder) {
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, final TenantNotificationBean data) {
        TextView tvLabel = holder.getView(R.id.tv_label);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        View divider = holder.getView(R.id.divider);

        // INVISIBLE keeps the label's space on later rows, so every description starts at the same
        // place as the first row's.
        tvLabel.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tvDesc.setText(data.title);
        // The last row hides its divider. With 3 items, position 2 >= 2 gives GONE, and positions
        // 0 and 1 keep it.
        divider.setVisibility(position >= getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // The handler is set on each bind and captures this row's bean. A null listener makes the
        // tap do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }
        });
    }

    public void setOnItemClickListener(NotificationItemClickListener listener) {
        this.listener = listener;
    }

    public interface NotificationItemClickListener {
        void onItemClick(TenantNotificationBean data);
    }
}
