/*
 * Home-screen section row with a title, a subtitle and a horizontal strip of service tiles. The
 * constructor builds the strip with an empty `LifeServiceAdapter` and a tap handler. That handler
 * opens the tile's url and logs an analytics event picked from the tile title. `bind` later hands
 * the section's items to the adapter, and the divider stays hidden until a section with at least
 * one item is bound.
 */
package com.eltera.customer.business.home.lifeService;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.customer.business.util.BindingViewHolder;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;

public class LifeServiceHolder  extends BindingViewHolder<HomeDataBean> {

    private View divider;
    private Context context;
    private TextView leftTitle;
    private TextView descText;
    private LoadMoreRecyclerView recyclerView;
    private LifeServiceAdapter adapter;

    public LifeServiceHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        divider =  itemView.findViewById(R.id.divider);
        divider.setVisibility(View.GONE);
        leftTitle = (TextView) itemView.findViewById(R.id.tv_left_title);
        descText = (TextView) itemView.findViewById(R.id.tv_desc);
        recyclerView = (LoadMoreRecyclerView) itemView.findViewById(R.id.life_service_recyclerView);
        // The horizontal, non-reversed layout lays the tiles out left to right.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context, RecyclerViewNoBugLinearLayoutManager.HORIZONTAL, false));
        adapter = new LifeServiceAdapter(new ArrayList<HomeDataBean.HomeDataChildBean>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LifeServiceAdapter.ServiceClickListener() {
            @Override
            public void onItemClick(HomeDataBean.HomeDataChildBean bean) {
                CustomerRouter.openUrl(context,bean.url,"");
                // A blank title is replaced by an empty string and written back to the bean before
                // matching.
                bean.title = StringUtils.isBlank(bean.title) ? "" : bean.title;
                String marking = null;
                // The event name comes from whichever of two fixed substrings the title contains,
                // checked in this order, so the first match wins.
                if (bean.title.contains("在线维修")){
                    marking = "home_online_modify";
                }else if(bean.title.contains("客服咨询")){
                    marking = "home_client_server";
                }
                AnalyticsHelper.getInstance().onEvent(context, marking);
            }
        });
    }

    public static LifeServiceHolder create(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_life_service, parent, false);
        return new LifeServiceHolder(view);
    }

    @Override
    public void bind(HomeDataBean dataBean) {
        // A null section or an empty item list leaves the row unchanged, including items and texts
        // from any earlier bind.
        if (dataBean != null && dataBean.data != null && !dataBean.data.isEmpty()){
            divider.setVisibility(View.VISIBLE);
            leftTitle.setText(dataBean.title);
            descText.setText(dataBean.subtitle);
            // The adapter receives the section's list and is then told to redraw all tiles.
            adapter.setData(dataBean.data);
            adapter.notifyDataSetChanged();
        }
    }
}
