/*
 * Builds a two-column grid with a fixed complaint tile and service tile, and sends taps on them to
 * tracking and navigation. The constructor inflates the layout, binds mRecyclerView, then sets up
 * the list. The order of the items in the list decides which click branch each tile takes.
 */
package com.eltera.customer.business.me.tenant.complain;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉和服务单元
 */

public class TenantComplainCell extends FrameLayout {
    private Context context;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public TenantComplainCell(@NonNull Context context) {
        this(context, null);
    }

    public TenantComplainCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TenantComplainCell(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view. ButterKnife must fill mRecyclerView before
        // initView calls any method on it.
        View view = LayoutInflater.from(context).inflate(R.layout.cell_tenant_complain_and_service, this, true);
        ButterKnife.bind(this, view);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // Nested scrolling is turned off, so this short grid does not take part in a scrolling
        // parent's nested-scroll handling.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Two columns, so the two tiles sit side by side, as ComplainAdapter's width calculation
        // expects.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));

        // A 10 dp space divider is the gap that ComplainAdapter subtracts when it sizes each tile.
        RecyclerViewDivider.with(this.context).size(ScreenUtils.dp2px(10.0F)).asSpace().build().addTo(mRecyclerView);

        // List position 0 is the complaint tile and position 1 is the service tile. The click
        // switch and trackItemClick depend on this order.
        List<TenantComplainBean> dataList = new ArrayList<>();
        dataList.add(new TenantComplainBean(R.drawable.img_complain));
        dataList.add(new TenantComplainBean(R.drawable.img_service));

        ComplainAdapter adapter = new ComplainAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // RecyclerView returns NO_POSITION (-1) when the holder is not bound to a
                // position. In that case no navigation case matches, and trackItemClick still runs
                // with an empty event name.
                int position = vh.getAdapterPosition();
                trackItemClick(position);
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/customer/complain").navigation();
                        break;
                    case 1:
                        CustomerRouter.openTenantService(TenantComplainCell.this.context);
                        break;
                }
            }
        });
    }

    /**
     * Position 0 logs "mine_complain" both through ApiRequester and through AnalyticsHelper.
     * Position 1 logs "mine_client_server" only through AnalyticsHelper. Any other position passes
     * an empty string to AnalyticsHelper.
     */
    private void trackItemClick(int position) {
        String event = "";
        switch (position) {
            case 0:
                event = "mine_complain";
                ApiRequester.logEvent(event);
                break;
            case 1:
                event = "mine_client_server";
                break;
        }
        AnalyticsHelper.getInstance().onEvent(context, event);
    }
}
