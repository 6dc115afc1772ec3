/*
 * Home-screen section row for a group of rental rooms: a title, a subtitle, a "more" link and a
 * horizontal strip of room cards from `RentRoomAdapter`. `bind` stores the section in `homeData`
 * and also hands it to the adapter, so both the more link and room taps log events keyed by the
 * section title. The more link opens the section's more_url and logs an event. A room tap opens
 * the room url only when the network is available; otherwise it shows a no-network toast. Until a
 * non-empty section is bound, `homeData` stays null and the more link does nothing.
 */
package com.eltera.customer.business.home.rent;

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
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;

public class RentHolder extends BindingViewHolder<HomeDataBean> {

    /**
     * Only `bind` sets this field; the more-link handler reads it when tapped.
     */
    private HomeDataBean  homeData;
    private View divider;
    private Context context;
    private TextView titleView;
    private TextView subtitleView;
    private TextView moreView;
    private LoadMoreRecyclerView recyclerView;
    private RentRoomAdapter adapter;

    public RentHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.divider =  itemView.findViewById(R.id.divider);
        this.divider.setVisibility(View.GONE);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_left_title);
        this.subtitleView = (TextView) itemView.findViewById(R.id.tv_desc);
        this.moreView = (TextView) itemView.findViewById(R.id.tv_more);
        this.recyclerView = (LoadMoreRecyclerView) itemView.findViewById(R.id.house_recyclerView);
        this.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `homeData` is read at tap time, so the handler follows whichever section was
                // bound last.
                if(homeData != null){
                    CustomerRouter.openUrl(context,homeData.more_url,homeData.title);
                    // A blank title is replaced by an empty string and written back to the bound
                    // section before substring matching.
                    homeData.title = StringUtils.isBlank(homeData.title) ? "" : homeData.title;
                    String markingName = null;
                    // The event name comes from the first of three fixed substrings found in the
                    // title, checked in this order.
                    if (homeData.title.contains("合租")) {
                        markingName = "home_hz_more";
                    } else if (homeData.title.contains("整租")) {
                        markingName = "home_zz_more";
                    } else if (homeData.title.contains("月租")) {
                        markingName = " home_yz_more";
                    }
                    AnalyticsHelper.getInstance().onEvent(context, markingName);
                }
            }
        });
        this.recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this.context, RecyclerViewNoBugLinearLayoutManager.HORIZONTAL, false));
        // `homeData` is still null here because `bind` has not run yet; `bind` later passes the
        // section in through `setHomeData`.
        this.adapter = new RentRoomAdapter(new ArrayList<HomeDataBean.HomeDataChildBean>(),homeData);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new RentRoomAdapter.RentRoomClickListener() {
            @Override
            public void onRoomClick(HomeDataBean.HomeDataChildBean bean) {
                // Offline taps show a toast instead of opening the room. The adapter still logs
                // its room event after this callback returns either way.
                if(!NetworkUtils.isNetworkAvailable()){
                    ToastUtils.showNoNetwork();
                }else {
                    CustomerRouter.openUrl(context,bean.url,"");
                }
            }
        });
    }

    public static RentHolder create(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rent, parent, false);
        return new RentHolder(view);
    }

    @Override
    public void bind(HomeDataBean dataBean) {
        // A null section or an empty item list leaves the row as it was, and `homeData` keeps any
        // earlier section.
        if(dataBean != null && dataBean.data != null && !dataBean.data.isEmpty()){
            this.homeData = dataBean;
            this.divider.setVisibility(View.VISIBLE);
            this.titleView.setText(dataBean.title);
            this.subtitleView.setText(dataBean.subtitle);
            // The more label comes from a string resource rather than from the section data.
            this.moreView.setText(context.getString(R.string.home_rent_more));
            this.adapter.setHomeData(dataBean);
            this.adapter.setData(dataBean.data);
            this.adapter.notifyDataSetChanged();
        }
    }
}
