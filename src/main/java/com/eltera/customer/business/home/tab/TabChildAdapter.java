/*
 * Renders each tab entry as a square icon sized from the screen width with a name underneath, and
 * forwards taps to one listener that the owning holder sets. initViewHolder fixes the icon size
 * once per created holder, and convertItem fills each row and attaches a click handler bound to
 * that item.
 */
package com.eltera.customer.business.home.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 首页Tab单项适配器
 */
public class TabChildAdapter extends BaseRecyclerAdapter<HomeDataBean.HomeDataChildBean> {
    /**
     * Optional tap callback; taps are ignored while it is null.
     */
    private OnTabClickListener listener;
    public TabChildAdapter(List<HomeDataBean.HomeDataChildBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_tab_item;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        // A square icon: on a 1080-pixel-wide screen, 1080 * 60 / 750 = 86 pixels after integer
        // division, used for both width and height.
        int width = ScreenUtils.getScreenWidth() * 60/750;
        SimpleDraweeView sdv_tabIcon = (SimpleDraweeView) holder.getView(R.id.sdv_tabIcon);
        ViewGroup.LayoutParams layoutParams = sdv_tabIcon.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        sdv_tabIcon.setLayoutParams(layoutParams);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, final HomeDataBean.HomeDataChildBean bean) {
        SimpleDraweeView sdvTabIcon = (SimpleDraweeView) holder.getView(R.id.sdv_tabIcon);
        TextView tv_title = (TextView) holder.getView(R.id.tv_tabName);
        // The icon is set straight from the item's image URI, with no placeholder or scale
        // options.
        sdvTabIcon.setImageURI(bean.img);
        tv_title.setText(bean.title);

        // The click handler is replaced on each bind, so a reused row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(bean);
            }
        });
    }

    public void setOnItemClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onItemClick(HomeDataBean.HomeDataChildBean child);
    }
}
