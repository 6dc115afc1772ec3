/*
 * Shows the "my room" tabs as square icons with names. Taps go to an optional listener that
 * receives the tab's bean. Icon size is set once per new holder, and text, image and click handler
 * are set on every bind.
 */
package com.eltera.customer.business.me.tenant.myroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyRoomAdapter extends BaseRecyclerAdapter<TenantMyRoomBean> {
    private MyRoomItemClickListener listener;

    public MyRoomAdapter(List<TenantMyRoomBean> dataList) {
        super(dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tenant_my_room;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        // The icon is 60/750 of the screen width on each side. For example, 1080 px gives 64800 /
        // 750 = 86 px.
        int widthHeight = ScreenUtils.getScreenWidth() * 60 / 750;
        SimpleDraweeView sdvTabIcon = holder.getView(R.id.sdv_tabIcon);
        ViewGroup.LayoutParams layoutParams = sdvTabIcon.getLayoutParams();
        layoutParams.width = widthHeight;
        layoutParams.height = widthHeight;
        sdvTabIcon.setLayoutParams(layoutParams);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, final TenantMyRoomBean data) {
        SimpleDraweeView sdvTabIcon = holder.getView(R.id.sdv_tabIcon);
        TextView tvTabName = holder.getView(R.id.tv_tabName);

        sdvTabIcon.setImageResource(data.tabIconResId);
        tvTabName.setText(data.tabName);

        // The handler is replaced on each bind and captures this bind's bean, so a tap reports the
        // item the row shows now. The listener is read at tap time, so it can be set after
        // binding. When it is null, the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMyRoomItemClick(data);
                }
            }
        });
    }

    /**
     * Overloads the base adapter's setOnItemClickListener by parameter type. This listener
     * receives the bean rather than the view holder.
     */
    public void setOnItemClickListener(MyRoomItemClickListener listener) {
        this.listener = listener;
    }

    public interface MyRoomItemClickListener {
        void onMyRoomItemClick(TenantMyRoomBean myRoomBean);
    }
}
