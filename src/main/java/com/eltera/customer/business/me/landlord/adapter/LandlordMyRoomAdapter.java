/*
 * Shows the landlord "my room" entries, each a TenantMyRoomBean with an icon resource and a name,
 * as a RecyclerView list using item_landlord_my_room. convertItem binds each row and hides the
 * divider under the last row. Row clicks go to the one listener registered through
 * setOnItemClickListener. Clicks made before a listener is set are dropped.
 */
package com.eltera.customer.business.me.landlord.adapter;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.me.tenant.myroom.TenantMyRoomBean;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LandlordMyRoomAdapter extends BaseRecyclerAdapter<TenantMyRoomBean> {
    /**
     * Can be null until setOnItemClickListener is called; the click handler checks for this on
     * every click.
     */
    private OnMyRoomItemClickListener listener;

    public LandlordMyRoomAdapter(List<TenantMyRoomBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_landlord_my_room;
    }

    @Override
    protected void initViewHolder(BaseViewHolder viewHolder) {
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, final TenantMyRoomBean item) {
        SimpleDraweeView sdvIcon = (SimpleDraweeView) holder.getView(R.id.sdv_tabIcon);
        TextView tvName = (TextView) holder.getView(R.id.tv_tabName);
        View divider = holder.getView(R.id.divider);

        sdvIcon.setImageResource(item.tabIconResId);
        tvName.setText(item.tabName);
        // Only the last row hides its divider. With three items, positions 0 and 1 show it and
        // position 2 (2 < 3 - 1 is false) gets GONE.
        divider.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMyRoomItemClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnMyRoomItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMyRoomItemClickListener {
        void onMyRoomItemClick(TenantMyRoomBean item);
    }
}
