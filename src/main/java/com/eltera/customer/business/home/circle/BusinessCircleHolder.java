/*
 * Renders a home section as a title, a subtitle and a horizontal strip of child cards. Cards are
 * filled by a LifeServiceAdapter created once per holder and refilled on each bind. Tapping a card
 * opens its url through the router and logs an analytics event tagged with the cached city name
 * and the card title.
 */
package com.eltera.customer.business.home.circle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.customer.business.util.BindingViewHolder;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BusinessCircleHolder extends BindingViewHolder<HomeDataBean> {
    private TextView titleView;
    private TextView subtitleView;
    private LoadMoreRecyclerView recyclerView;
    private LifeServiceAdapter adapter;
    private View divider;
    private Context context;

    public BusinessCircleHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        divider = itemView.findViewById(R.id.divider);
        // The divider stays hidden until a bind receives a section with at least one child.
        divider.setVisibility(View.GONE);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_desc);
        recyclerView = (LoadMoreRecyclerView) itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty, and bind replaces its data for each section.
        adapter = new LifeServiceAdapter(new ArrayList<HomeDataBean.HomeDataChildBean>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LifeServiceAdapter.ItemClickListener() {
            @Override
            public void onItemClick(HomeDataBean.HomeDataChildBean bean) {
                CustomerRouter.openUrl(context, bean.url, bean.title);
                Map<String, String> map = new HashMap<>();
                // The value joins the city and card title, for example a city named Foo and a card
                // titled Mall give Foo_Mall.
                map.put("city_circle", CityPrefs.getCachedCityName()+"_"+bean.title);
                AnalyticsHelper.getInstance().onEventWithParams(context, "home_business_circle", map);
            }
        });
    }

    public static BusinessCircleHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_business_circle, parent,false);
        return new BusinessCircleHolder(view);
    }

    @Override
    public void bind(HomeDataBean bean) {
        // On this early return, nothing in the row is changed, including the divider.
        if (bean == null || bean.data == null || bean.data.isEmpty()) return;
        divider.setVisibility(View.VISIBLE);
        titleView.setText(bean.title);
        subtitleView.setText(bean.subtitle);
        adapter.setData(bean.data);
        adapter.notifyDataSetChanged();
    }
}
