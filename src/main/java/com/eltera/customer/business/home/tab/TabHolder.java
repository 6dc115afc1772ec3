/*
 * Binds the home-page grid of entry tabs. The number of columns follows the item count, up to
 * five. Each tap opens the item's URL and sends an analytics event whose id is chosen by matching
 * the item title against a fixed, ordered set of string resources. The constructor sets up the
 * list and a single adapter, and bind later resizes the grid and swaps in the data.
 */
package com.eltera.customer.business.home.tab;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.customer.R;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.customer.business.util.BindingViewHolder;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Tab ViewHolder
 */
public class TabHolder extends BindingViewHolder<List<HomeDataBean.HomeDataChildBean>> {

    private Context context;
    private TabChildAdapter tabAdapter;
    private LoadMoreRecyclerView tabRecycler;
    public TabHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        tabRecycler = (LoadMoreRecyclerView) itemView.findViewById(R.id.tab_recyclerView);
        // This three-column layout only applies until the first bind that has data, which replaces
        // it with one sized to the item count.
        tabRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        tabAdapter = new TabChildAdapter(new ArrayList<HomeDataBean.HomeDataChildBean>());
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new TabChildAdapter.OnTabClickListener() {
            @Override
            public void onItemClick(HomeDataBean.HomeDataChildBean bean) {
                CustomerRouter.openUrl(context, bean.url, bean.title);
                // The id stays empty when no resource string matches, and the event is still sent
                // with that empty id.
                String utEventId = "";
                // A blank title is replaced with an empty string on the bean itself so that
                // contains below never gets a null. The change stays on the shared bean.
                bean.title = StringUtils.isBlank(bean.title) ? "" : bean.title;
                // The checks run in order and the first match wins, so a title containing several
                // of the strings is counted under the earliest one.
                if (bean.title.contains(context.getString(R.string.ut_home_hz))) {
                    utEventId = "home_hz";
                } else if (bean.title.contains(context.getString(R.string.ut_home_zz))) {
                    utEventId = "home_zz";
                } else if (bean.title.contains(context.getString(R.string.ut_home_yz))) {
                    utEventId = "home_yz";
                } else if (bean.title.contains(context.getString(R.string.ut_home_map_room))) {
                    utEventId = "home_map_room";
                } else if (bean.title.contains(context.getString(R.string.ut_home_3D))) {
                    utEventId = "home_3D";
                } else if (bean.title.contains(context.getString(R.string.ut_home_landlord_join))) {
                    utEventId = "home_landlord_join";
                }
                AnalyticsHelper.getInstance().onEvent(context, utEventId);
            }
        });
    }

    public static TabHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_tab, parent, false);
        return new TabHolder(view);
    }

    @Override
    public void bind(List<HomeDataBean.HomeDataChildBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // There is one column per item, capped at five: 3 items give 3 columns, and 8 items give 5
        // columns over two rows (5 + 3). An empty or null list returns above, so the span count is
        // never zero.
        tabRecycler.setLayoutManager(new GridLayoutManager(context, data.size() <= 5 ? data.size() : 5));
        tabAdapter.setData(data);
        tabAdapter.notifyDataSetChanged();
    }
}
