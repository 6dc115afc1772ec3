/*
 * Shows a list of TenantTopTabBean as tabs, each with an icon and a title. Each icon is sized once
 * per holder from the screen width, and the image and text are filled in per position. A click on
 * a tab goes to the single OnItemClickListener, which TenantTopTabCell uses for routing and
 * analytics.
 */
package com.eltera.customer.business.me.tenant.toptab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TenantTopTabAdapter extends BaseRecyclerAdapter<TenantTopTabBean> {

    private OnItemClickListener listener;

    public TenantTopTabAdapter(List<TenantTopTabBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tenant_top_tab;
    }

    /**
     * This runs once per created holder, not on every bind, so the square icon size is set only
     * once per holder. The size is screen width × 60 / 750, with the multiplication done first.
     * For example, a 1080 px screen gives 64800 / 750 = 86 after integer truncation, while 60 /
     * 750 alone would be 0.
     */
    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        // 图标尺寸
        int iconSize = ScreenUtils.getScreenWidth() * 60 / 750;
        SimpleDraweeView sdv_tabIcon = holder.getView(R.id.sdv_tabIcon);
        ViewGroup.LayoutParams layoutParams = sdv_tabIcon.getLayoutParams();
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        sdv_tabIcon.setLayoutParams(layoutParams);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, TenantTopTabBean bean) {
        SimpleDraweeView sdv_tabIcon = holder.getView(R.id.sdv_tabIcon);
        TextView tv_tabName = holder.getView(R.id.tv_tabName);
        sdv_tabIcon.setImageURI(bean.icon);
        tv_tabName.setText(bean.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding still gets
                // clicks. If none is set, a click does nothing.
                if (listener != null) {
                    listener.onTabClick(bean);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onTabClick(TenantTopTabBean bean);
    }
}
