/*
 * Renders each contract action button as an optional icon and a name. A tap opens the button's URL
 * and sends an analytics event whose id is chosen by matching the name against string resources.
 * The icon is hidden when its URL is blank and loaded at its original URL otherwise.
 */
package com.eltera.customer.business.landlord.contract;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.landlord.contract.bean.LandlordContractMenuBean;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageOptions;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 房东签约合同菜单按钮适配器
 */
public class LandlordContractMenuAdapter extends BaseRecyclerAdapter<LandlordContractMenuBean> {
    public LandlordContractMenuAdapter(List<LandlordContractMenuBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_landlord_contract_menu;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(final BaseViewHolder holder, int position, final LandlordContractMenuBean bean) {
        SimpleDraweeView sdv_icon = (SimpleDraweeView) holder.getView(R.id.sdv_icon);
        TextView tv_item = (TextView) holder.getView(R.id.tv_item);

        // Visibility is set in both branches, so a reused row never keeps the icon state from an
        // earlier button.
        if (StringUtils.isBlank(bean.icon)) {
            sdv_icon.setVisibility(View.GONE);
        } else {
            sdv_icon.setVisibility(View.VISIBLE);
            ImageLoader.display((ImageOptions.fromOriginalUrl(bean.icon)).scaleType(ScalingUtils.ScaleType.FIT_XY), sdv_icon);
        }

        tv_item.setText(bean.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation uses the row's own context, while the analytics code below uses the
                // application context.
                CustomerRouter.openUrl(holder.itemView.getContext(), bean.url, bean.name);

                Context context = AppContext.getContext();
                String utEventId = "";
                // Property delivery is checked before contract detail, and the first match wins. A
                // name matching neither string leaves the id empty, and the event is still sent
                // with it.
                if (bean.name.contains(context.getString(R.string.ut_property_delivery))) {
                    utEventId = "landlord_contract_property_delivery";
                } else if (bean.name.contains(context.getString(R.string.ut_contract_detail))) {
                    utEventId = "landlord_contract_detail";
                }
                AnalyticsHelper.getInstance().onEvent(context, utEventId);
            }
        });
    }
}
