/*
 * Hosts the "more" filter panel. It builds filter groups from quick_tags in the cached filter JSON
 * and lets the user toggle options. On confirm it hands the selected options, grouped by filter,
 * to an OnTabFilterConfirmListener. Clicks from TabFilterAdapter come back here to update flags:
 * single choice in the orders group, toggling elsewhere. A Gson deep copy of the last confirmed
 * state is kept and restored whenever the panel becomes visible, so unconfirmed changes are
 * dropped on reopen.
 */
package com.eltera.customer.business.room.tab.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomFilterDataBean;
import com.eltera.customer.business.room.tab.filter.TabFilterBean.TabFilterChildBean;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选-更多tab
 */
public class TabFilterView extends FrameLayout implements View.OnClickListener, TabFilterAdapter.OnFilterItemClickListener {

    private Context        context;
    private LinearLayout   bottomLayout;
    private TabFilterAdapter           adapter;
    private TextView                   resetButton;
    private TextView                   confirmButton;
    private LoadMoreRecyclerView       recyclerView;
    /**
     * Receives confirmed selections. With no listener set, the confirm button does nothing, not
     * even update the backup.
     */
    private OnTabFilterConfirmListener listener;

    /** 用于备份，菜单打开时，恢复数据 */
    private List<TabFilterBean> backupList = new ArrayList<>();

    public TabFilterView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }


    private void initViews() {
        View parent = LayoutInflater.from(context).inflate(R.layout.view_room_filter_tab_filter, this, true);
        recyclerView = (LoadMoreRecyclerView) parent.findViewById(R.id.recyclerView);
        bottomLayout = (LinearLayout) parent.findViewById(R.id.ll_bottom);
        bottomLayout.setVisibility(GONE);
        resetButton = (TextView) parent.findViewById(R.id.tv_reset);
        confirmButton = (TextView) parent.findViewById(R.id.tv_confirm);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerViewDivider.with(context)//
                .color(getResources().getColor(R.color.divider_line_color))//
                .size(ScreenUtils.dp2px(0.5f)).build()//
                .addTo(recyclerView);

        // The adapter works on the parsed list itself, so the flags it shows are the same objects
        // that clicks and reset modify.
        adapter = new TabFilterAdapter(getFilterData());
        adapter.setOnFilterItemClickListener(this);
        recyclerView.setAdapter(adapter);

        bottomLayout.setVisibility(VISIBLE);
        // The parsed state becomes the first backup, so opening the panel before any confirm
        // restores the flags as read from the cache.
        setBackupList(adapter.getData());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                resetSelection();
                break;
            case R.id.tv_confirm:
                confirmSelection();
                break;
        }
    }


    /** 获取筛选数据 */
    private List<TabFilterBean> getFilterData() {
        String            cache = ConfigPrefs.getRoomFilterData();
        Gson              gson  = new Gson();
        RoomFilterDataBean filterDataBean;
        try {
            // An unparsable cache falls back to an empty bean, which gives an empty panel.
            filterDataBean = gson.fromJson(cache, RoomFilterDataBean.class);
        } catch (Exception e) {
            filterDataBean = new RoomFilterDataBean();
        }
        // 缓存为空时Gson返回null
        if (filterDataBean == null) {
            filterDataBean = new RoomFilterDataBean();
        }
        return filterDataBean.quick_tags == null ? new ArrayList()//
                                                  : filterDataBean.quick_tags;
    }


    /**
     * Clears every flag, orders group included. The backup is untouched, so reopening without
     * confirming brings back the last confirmed choice.
     */
    private void resetSelection() {

        for (TabFilterBean parent : adapter.getData()) {
            for (TabFilterChildBean child : parent.data) {
                child.selected = false;
            }
        }

        adapter.notifyDataSetChanged();
    }


    /** 让已选中的项，生效 */
    private void confirmSelection() {
        if (listener != null) {
            // The backup is taken from the full data with its current flags, before the
            // selected-only copy below is built.
            setBackupList(adapter.getData());

            //只清空选择，不清空数据
            List<TabFilterBean> data = new ArrayList<>();
            for (TabFilterBean parent : adapter.getData()) {
                // Copies keep only selected children, and groups with no selection are dropped.
                // E.g. group A with 2 of 5 selected and group B with none yield one group A
                // holding 2 children.
                TabFilterBean tempParent = new TabFilterBean();
                tempParent.filter_type = parent.filter_type;
                tempParent.title = parent.title;
                tempParent.data = new ArrayList<>();
                for (TabFilterChildBean child : parent.data) {
                    if (child.selected) {
                        tempParent.data.add(child);
                    }
                }
                if (tempParent.data.size() > 0) {
                    data.add(tempParent);
                }
            }

            // The listener receives new group objects, but the children inside them are the same
            // objects the adapter holds.
            listener.onFilterConfirmed(data);


            // 统计点击事件

            StringBuilder tabFilterBuilder = new StringBuilder();
            // Builds a summary such as "Area(a,b);Sort(c)": each group's title, then its selected
            // titles comma-separated in brackets, with groups joined by semicolons.
            for (int i = 0; i < data.size(); i++) {
                TabFilterBean bean = data.get(i);
                tabFilterBuilder.append(bean.title).append("(");
                for (int j = 0; j < bean.data.size(); j++) {
                    tabFilterBuilder.append(bean.data.get(j).title);
                    if (j < bean.data.size() - 1) {
                        tabFilterBuilder.append(",");
                    }
                }
                tabFilterBuilder.append(")");
                if (i < data.size() - 1) {
                    tabFilterBuilder.append(";");
                }
            }

            Map<String, String> umengMap = new HashMap<>();
            // The event value is the localized panel name, an underscore, then the summary; an
            // empty selection leaves just the name and underscore.
            umengMap.put("selected_detail", context.getString(R.string.room_filter_tab_filter) + "_" + tabFilterBuilder.toString());
            AnalyticsHelper.getInstance().onEventWithParams(context, "roomlist_other_selecter", umengMap);
        }
    }


    @Override
    public void onFilterItemClick(TabFilterBean parent, TabFilterChildBean child) {

        // The orders group is single choice, matched by title: the clicked option is selected and
        // every other option in any orders group is cleared. Clicking the already selected option
        // keeps it selected.
        if (TabFilterBean.FILTER_ORDERS.equals(parent.filter_type)) {
            for (TabFilterBean tempParent : adapter.getData()) {
                if (TabFilterBean.FILTER_ORDERS.equals(tempParent.filter_type)) {
                    for (TabFilterChildBean temp : tempParent.data) {
                        temp.selected = temp.title.equals(child.title);
                    }
                }
            }
        } else {
            child.selected = !child.selected;
        }

        adapter.notifyDataSetChanged();
    }


    public void setOnTabFilterClickListener(OnTabFilterConfirmListener listener) {
        this.listener = listener;
    }


    /**
     * 当筛选显示时，要重置上次筛选
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility != VISIBLE) {
            return;
        }
        // A fresh deep copy goes to the adapter, so edits made before the next confirm never touch
        // backupList.
        adapter.setData(getBackupList());
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }


    public void setBackupList(List<TabFilterBean> data) {
        // List 深度copy
        Gson                  gson                  = new Gson();
        // The JSON round trip yields new bean objects, so later flag changes in the adapter leave
        // the backup unchanged.
        String                cont                  = gson.toJson(data);
        List<TabFilterBean> temps                 = gson.fromJson(cont, new TypeToken<List<TabFilterBean>>() {}.getType());
        backupList.clear();
        backupList.addAll(temps);
    }


    public List<TabFilterBean> getBackupList() {
        // List 深度copy
        Gson                gson = new Gson();
        String              cont = gson.toJson(backupList);
        return (List<TabFilterBean>) gson.fromJson(cont, new TypeToken<List<TabFilterBean>>() {}.getType());
    }


    /**
     * 筛选确定按钮的点击回调
     */
    public interface OnTabFilterConfirmListener {
        void onFilterConfirmed(List<TabFilterBean> data);
    }


}
