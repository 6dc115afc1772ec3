/*
 * Recycler adapter for the contract menu buttons. Each row shows an optional icon and the button's
 * name. Tapping a row opens the button's url through CustomerRouter and then records an analytics
 * event, labelled by matching the name against two localized strings. initViewHolder does nothing,
 * so all per-row work happens in convertItem on each bind.
 */
package com.eltera.customer.business.contract.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageRequestBuilder;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ContractMenuAdapter extends BaseRecyclerAdapter<ContractListResp.ButtonsBean> {

    public ContractMenuAdapter(List<ContractListResp.ButtonsBean> items) {
        super(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_contract_list_menu;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(final BaseViewHolder holder, int position, final ContractListResp.ButtonsBean item) {
        SimpleDraweeView iconSdv = (SimpleDraweeView) holder.getView(R.id.sdv_icon);
        TextView nameTv = (TextView) holder.getView(R.id.tv_item);

        // A blank icon url hides the image. The else branch has to set VISIBLE again because
        // holders are reused, and a row that was hidden before would otherwise stay hidden.
        if (StringUtils.isBlank(item.getIcon())) {
            iconSdv.setVisibility(View.GONE);
        } else {
            iconSdv.setVisibility(View.VISIBLE);
            ImageLoader.load(ImageRequestBuilder.fromUrl(item.getIcon())
                    .setScaleType(ScalingUtils.ScaleType.FIT_XY), iconSdv);
        }
        nameTv.setText(item.getName());

        // The listener is set again on every bind so that it captures this position's item, not
        // the item a reused holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerRouter.openUrl(holder.itemView.getContext(), item.getUrl(), item.getName());

                // The label is picked by substring match, and the delivery string is checked
                // first, so a name containing both strings gets "contract_property_delivery". A
                // name matching neither still sends the event, with an empty label.
                String label = "";
                Context appContext = AppContext.getContext();
                if (item.getName().contains(appContext.getString(R.string.ut_property_delivery))) {
                    label = "contract_property_delivery";
                } else if (item.getName().contains(appContext.getString(R.string.ut_contract_cashback))) {
                    label = "contract_cashback";
                }

                // The event is sent after navigation has been started, so it is recorded whatever
                // the router does with the url.
                AnalyticsHelper.getInstance().onEvent(appContext, label);
            }
        });
    }
}
