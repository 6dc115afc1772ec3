/*
 * Frame layout that shows business circle entries in a horizontal list backed by a
 * LifeServiceAdapter. The adapter starts empty and is filled through setBusinessDistrictData. A
 * tap on an entry opens its url with its title and logs an analytics event that includes the
 * cached city name.
 */
package com.eltera.customer.business.me.tenant.business_circle;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.customer.business.home.circle.LifeServiceAdapter;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TenantBusinessCircleCell extends FrameLayout {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private Context context;

    private LifeServiceAdapter adapter;

    public TenantBusinessCircleCell(@NonNull Context context) {
        this(context, null);
    }

    public TenantBusinessCircleCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TenantBusinessCircleCell(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View mRootView = LayoutInflater.from(context).inflate(R.layout.cell_tenant_business_circle, this, true);
        // Binding must happen before initView, which uses mRecyclerView.
        ButterKnife.bind(this, mRootView);

        initView(context);
    }

    private void initView(Context ctx) {
        this.context = ctx;

        RecyclerViewNoBugLinearLayoutManager linearLayoutManager =
                new RecyclerViewNoBugLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The empty starting list lets the cell render before data arrives; setData replaces it
        // later.
        adapter = new LifeServiceAdapter(new ArrayList<HomeDataBean.HomeDataChildBean>());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new LifeServiceAdapter.ItemClickListener() {
            @Override
            public void onItemClick(HomeDataBean.HomeDataChildBean mBean) {
                CustomerRouter.openUrl(context, mBean.url, mBean.title);

                // add analytics event
                Map<String, String> values = new HashMap<>();
                // Logged as mine_business_circle with city_circle set to city name, underscore and
                // title, e.g. CityA_Mall.
                values.put("city_circle", CityPrefs.getCachedCityName() + "_" + mBean.title);
                AnalyticsHelper.getInstance().onEventWithParams(context, "mine_business_circle", values);
            }
        });
    }

    public void setBusinessDistrictData(HomeDataBean homeDataBean) {
        // Null or empty data is ignored, so the list keeps whatever it showed before instead of
        // being cleared.
        if (homeDataBean != null && homeDataBean.data != null && homeDataBean.data.size() > 0) {
            adapter.setData(homeDataBean.data);
            // A full refresh is used because the whole data set has just been replaced.
            adapter.notifyDataSetChanged();
        }
    }
}
