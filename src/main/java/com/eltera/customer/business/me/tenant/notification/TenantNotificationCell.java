/*
 * Shows a list of notifications that a caller supplies through setData. Tapping one opens its
 * task_url through CustomerRouter. The constructor only inflates the layout, binds views and
 * stores the context, so nothing is shown until setData gets a non-empty list.
 */
package com.eltera.customer.business.me.tenant.notification;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

/**
 * 通知单元
 */

public class TenantNotificationCell extends FrameLayout {
    private Context context;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public TenantNotificationCell(@NonNull Context context) {
        this(context, null);
    }

    public TenantNotificationCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TenantNotificationCell(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view, and ButterKnife fills mRecyclerView before
        // setData can use it.
        View view = LayoutInflater.from(context).inflate(R.layout.cell_tenant_notification, this, true);
        ButterKnife.bind(this, view);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public void setData(List<TenantNotificationBean> dataList) {
        // A null or empty list returns at once. Whatever list was set earlier stays on screen, and
        // if none was set, the view stays empty.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        mRecyclerView.setNestedScrollingEnabled(false);
        // Each call installs a new layout manager and adapter, replacing the previous ones instead
        // of updating them.
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));

        NotificationAdapter adapter = new NotificationAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NotificationAdapter.NotificationItemClickListener() {
            @Override
            public void onItemClick(TenantNotificationBean data) {
                // The tapped bean's task_url is passed on with an empty third argument.
                CustomerRouter.openUrl(context, data.task_url, "");
            }
        });
    }
}
