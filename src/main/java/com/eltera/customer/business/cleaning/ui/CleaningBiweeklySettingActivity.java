/*
 * Shows a periodic cleaning settings list built from a status object passed in by the launcher.
 * init sets up a vertical RecyclerView backed by a SimpleMultiAdapter with two layouts over the
 * shared items list. doBusiness then adds a header row with the biweekly description and a row
 * with the suite info. The status is read only from biweeklyStatus, so it has to be injected
 * before doBusiness runs.
 */
package com.eltera.customer.business.cleaning.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyStatusResp;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.common.listener.ViewClickListener;
import com.eltera.lib.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周期保洁设置
 */
@Route(path = "/customer/cleaning/biweekly_set")
public class CleaningBiweeklySettingActivity extends BaseActivity {

    @Autowired(name = "KEY_BIWEEKLY_SETTING_DATA")
    CleaningBiweeklyStatusResp biweeklyStatus;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private SimpleMultiAdapter adapter;
    /**
     * The adapter is given this same list, so rows appear by adding to it and then notifying the
     * adapter.
     */
    private List<SimpleMultiAdapter.MultiBean> items;

    public CleaningBiweeklySettingActivity() {
        // The list is created here so it exists before init passes it to the adapter.
        items = new ArrayList<>();
    }

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_cleaning_biweekly_setting_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("保洁设置");
        setToolbarBgColor(R.color.windowBackground_default);
        setToolbarTitleBgColor(R.color.windowBackground_default);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // 视图类型 0 为头部，1 为条目
        Map<Integer, Integer> typeLayoutIdMap = new HashMap<>();
        typeLayoutIdMap.put(0, R.layout.cell_cleaning_biweekly_header);
        typeLayoutIdMap.put(1, R.layout.cell_cleaning_biweekly_item);
        adapter = new SimpleMultiAdapter(this, items, typeLayoutIdMap);
        adapter.setOnItemClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {

            }
        });

        recyclerview.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        showBiweeklyItems(biweeklyStatus);
    }

    private void showBiweeklyItems(CleaningBiweeklyStatusResp status) {
        // A null status leaves the list empty.
        if (status != null) {
            SimpleMultiAdapter.MultiBean headerTitle = new SimpleMultiAdapter.MultiBean<>(0, status.getBiweekly_desc());
            items.add(headerTitle);
            SimpleMultiAdapter.MultiBean suiteRow = new SimpleMultiAdapter.MultiBean<>(1, status.getSuite_info());
            items.add(suiteRow);
            // Rows are appended rather than replaced, so each call adds another header and suite
            // row.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initPresenter() {

    }
}
