/*
 * Binds MeTabAboveAdBean rows to an icon and a label: initViewHolder scales each holder's icon
 * once, and convertItem then sets the image and text for each item.
 */
package com.eltera.customer.business.me;

import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MeTabAdapter extends BaseRecyclerAdapter<MeTabAboveAdBean> {

    public MeTabAdapter(List<MeTabAboveAdBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tenant_top_tab;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        // Multiplying before dividing keeps precision under integer division; on a 1080-pixel-wide
        // screen, 1080 * 60 / 750 = 86 pixels square.
        int iconSizeDimen = ScreenUtils.getScreenWidth() * 60 / 750;
        SimpleDraweeView sdvTabIcon = (SimpleDraweeView) holder.getView(R.id.sdv_tabIcon);
        // The existing params are changed and set back so the view lays out again at the new size.
        ViewGroup.LayoutParams layoutParams = sdvTabIcon.getLayoutParams();
        layoutParams.width = iconSizeDimen;
        layoutParams.height = iconSizeDimen;
        sdvTabIcon.setLayoutParams(layoutParams);
    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, int i, MeTabAboveAdBean bean) {
        SimpleDraweeView sdvTabIcon = (SimpleDraweeView) baseViewHolder.getView(R.id.sdv_tabIcon);
        TextView tvTabName = (TextView) baseViewHolder.getView(R.id.tv_tabName);

        // Icons come from local drawable resources, not from URLs.
        sdvTabIcon.setImageResource(bean.tabIconResId);
        tvTabName.setText(bean.tabName);
    }
}
