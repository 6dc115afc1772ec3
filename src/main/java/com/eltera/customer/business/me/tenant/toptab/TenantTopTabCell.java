/*
 * Inflates a RecyclerView and, through setTabs, shows the given tabs in a single-row grid. Tapping
 * a tab opens its url through CustomerRouter with the title, then sends an analytics event chosen
 * by a keyword in the url. The context saved at construction is reused by the layout manager, the
 * router and the analytics call.
 */
package com.eltera.customer.business.me.tenant.toptab;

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

import com.eltera.customer.R;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.StringUtils;

import java.util.List;

public class TenantTopTabCell extends FrameLayout {

    private Context context;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public TenantTopTabCell(@NonNull Context context) {
        this(context, null);
    }

    public TenantTopTabCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TenantTopTabCell(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this frame the parent, so ButterKnife can find
        // recyclerView inside the returned view and fill mRecyclerView.
        final View container = LayoutInflater.from(context).inflate(R.layout.cell_tenant_top_tabs, this, true);
        ButterKnife.bind(this, container);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public void setTabs(List<TenantTopTabBean> topTabBeanList) {
        // The list size becomes the grid's span count, so all tabs sit in one row with equal-width
        // columns. A null or empty list returns early and leaves any earlier adapter in place.
        // Each call builds a new adapter.
        if (topTabBeanList != null && topTabBeanList.size() > 0) {

            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, topTabBeanList.size()));
            TenantTopTabAdapter adapter = new TenantTopTabAdapter(topTabBeanList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((TenantTopTabBean bean) -> {
                // 路由
                CustomerRouter.openUrl(context, bean.url, bean.title);
                // 统计
                String url = StringUtils.isBlank(bean.url) ? "" : bean.url;
                // A blank url becomes "", so the contains checks below never see null.
                String event = "";
                // The checks run in order and the first match wins: a url with both "coupon" and
                // "wallet" gives mine_coupon. "u/landlord-recommend" is tested before
                // "landlord-recommend" because any url holding the longer text also holds the
                // shorter. With no match, the event stays empty and is still sent.
                if (url.contains("coupon")) {
                    event = "mine_coupon";
                } else if (url.contains("wallet")) {
                    event = "mine_wallet";
                } else if (url.contains("favorite")) {
                    event = "mine_favorite";
                } else if (url.contains("browse")) {
                    event = "mine_browse_footer";
                } else if (url.contains("customer-recommend-app")) {
                    event = "mine_introduce_leaseholder";
                } else if (url.contains("u/landlord-recommend")) {
                    event = "landlord_recommend";
                } else if (url.contains("landlord-recommend")) {
                    event = "mine_landlord_recommend";
                }
                AnalyticsHelper.getInstance().onEvent(context, event);
            });
        }
    }
}
