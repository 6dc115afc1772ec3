/*
 * Rent-type drop-down of the room filter. It builds its rows from the stored filter JSON and marks
 * the row whose code matches the rentCode given at construction, or the first row when that code
 * is blank. On each tap it highlights that row, reports it to the listener and logs an analytics
 * event. Selection lives only in the row flags, so it stays as last tapped for the life of the
 * view.
 */
package com.eltera.customer.business.room.tab.rent;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomFilterDataBean;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 房源筛选项-租赁方式下拉列表
 */
public class TabRentView extends FrameLayout implements TabRentAdapter.OnRentSelectListener {

    private Context context;

    private String rentCode;
    private RecyclerView recyclerView;
    private TabRentAdapter adapter;

    private OnTabRentClickListener listener;

    public TabRentView(@NonNull Context context, String rentCode) {
        super(context);
        this.context = context;
        // Must be assigned before init, since getRentTypeData reads it to preselect a row.
        this.rentCode = rentCode;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_room_filter_tab_rent, this, true);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new TabRentAdapter(getRentTypeData()));
        adapter.setOnItemClickListener(this);
    }

    private List<TabRentBean.TabRentChildBean> getRentTypeData() {
        String json = ConfigPrefs.getRoomFilterData();
        RoomFilterDataBean filterDataBean = null;
        // A parse exception or a null result falls back to an empty RoomFilterDataBean; that, or a
        // missing rent_types section, yields an empty list.
        try {
            Gson gson = new Gson();
            filterDataBean = gson.fromJson(json, RoomFilterDataBean.class);
        } catch (Exception e) {
            filterDataBean = new RoomFilterDataBean();
        }
        if (filterDataBean == null) {
            filterDataBean = new RoomFilterDataBean();
        }

        List<TabRentBean.TabRentChildBean> data = null;
        if (filterDataBean.rent_types != null && filterDataBean.rent_types.data != null) {
            data = filterDataBean.rent_types.data;
            // Only the first row whose code equals rentCode is marked, and if none matches no row
            // starts selected; with a blank rentCode the first row is the default.
            if (!StringUtils.isBlank(rentCode)) {
                for(TabRentBean.TabRentChildBean childBean : data) {
                    if (childBean.code.equals(rentCode)) {
                        childBean.selected = true;
                        break;
                    }
                }
            } else if (!data.isEmpty()) {
                data.get(0).selected = true;
            }
        } else {
            data = new ArrayList<>();
        }

        return data;
    }

    @Override
    public void onRentSelected(TabRentBean.TabRentChildBean rentTypeBean) {
        clearSelection();
        // clearSelection has just set every flag to false, so this always leaves the tapped row
        // selected; tapping it again does not unselect it.
        rentTypeBean.selected = !rentTypeBean.selected;
        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onRentClick(rentTypeBean);
        }

        Map<String, String> params = new HashMap<>();
        // Unlike the price tab, the detail is the bare title with no tab prefix.
        params.put("selected_detail", rentTypeBean.title);
        AnalyticsHelper.getInstance().onEventWithParams(context, "roomlist_hz_selecter", params);
    }

    private void clearSelection() {
        for (TabRentBean.TabRentChildBean childBean : adapter.getData()) {
            childBean.selected = false;
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnTabRentClickListener(OnTabRentClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabRentClickListener {
        void onRentClick(TabRentBean.TabRentChildBean rentTypeBean);
    }
}
