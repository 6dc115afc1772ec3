/*
 * Price drop-down of the room filter, offering two exclusive ways to choose: tapping a preset row,
 * which is reported at once, or dragging a range slider and pressing confirm. Both paths report a
 * TabPriceChildBean to the listener and record the committed choice in selectedCode, selectedMin
 * and selectedMax. Each path clears the other's state: a preset resets the slider, and a confirmed
 * range clears every preset flag. When the view becomes visible again, the committed choice is
 * written back to the rows and the slider, so a drag or reset that was never confirmed is dropped.
 */
package com.eltera.customer.business.room.tab.price;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomFilterDataBean;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.RangeSeekBar;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 房源筛选项-价格下拉列表
 */
public class TabPriceView extends FrameLayout implements View.OnClickListener, TabPriceAdapter.OnPriceSelectListener {

    private Context context;

    /**
     * Set by getPriceData during init and never null afterwards; its maxPrice is the top of the
     * slider and the value that counts as no upper limit.
     */
    private TabPriceBean priceBean;
    /**
     * Committed choice: selectedCode is the preset's code, or null after a confirmed range;
     * selectedMin and selectedMax are the slider bounds restored on show.
     */
    private String selectedCode;
    private int selectedMin, selectedMax;

    private LoadMoreRecyclerView recyclerView;
    private TextView priceRangeText, resetView, confirmView;
    private RangeSeekBar seekBar;
    private LinearLayout bottomTab;

    private TabPriceAdapter adapter;
    private OnTabPriceClickListener listener;

    private RangeSeekBar.OnRangeSeekBarChangeListener<Integer> rangeChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar<Integer> bar, Integer minValue, Integer maxValue) {
            updateRangeText(minValue, maxValue);
        }
    };

    public TabPriceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View rootView = inflater.inflate(R.layout.view_room_filter_tab_price, this, true);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        priceRangeText = rootView.findViewById(R.id.tv_priceRange);
        seekBar = rootView.findViewById(R.id.seekBar);
        bottomTab = rootView.findViewById(R.id.ll_bottomTab);
        resetView = rootView.findViewById(R.id.tv_reset);
        confirmView = rootView.findViewById(R.id.tv_confirm);

        // Reports values during the drag, so the range label follows the thumbs live instead of
        // updating only on release.
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener(rangeChangeListener);
        resetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this.context));
        // getPriceData must run before the lines below, because it is what assigns priceBean.
        recyclerView.setAdapter(adapter = new TabPriceAdapter(getPriceData()));
        adapter.setOnItemClickListener(this);
        seekBar.setRangeValues(0, priceBean.maxPrice);
        selectedMin = 0;
        selectedMax = priceBean.maxPrice;
    }

    private List<TabPriceBean.TabPriceChildBean> getPriceData() {
        // A parse exception or a null result both fall back to an empty RoomFilterDataBean, which
        // then leads to an empty list.
        String json = ConfigPrefs.getRoomFilterData();
        RoomFilterDataBean filterDataBean = null;
        try {
            Gson gson = new Gson();
            filterDataBean = gson.fromJson(json, RoomFilterDataBean.class);
        } catch (Exception e) {
            filterDataBean = new RoomFilterDataBean();
        }
        if (filterDataBean == null) {
            filterDataBean = new RoomFilterDataBean();
        }

        List<TabPriceBean.TabPriceChildBean> data = null;
        if (filterDataBean.prices != null && filterDataBean.prices.data != null) {
            priceBean = filterDataBean.prices;
            // The slider's top comes from the filter data's max_price, not from the price section
            // itself.
            priceBean.maxPrice = filterDataBean.max_price;
            data = filterDataBean.prices.data;
        } else {
            // Without presets the bean keeps its default maxPrice of 30000 and the list is empty.
            priceBean = new TabPriceBean();
            data = new ArrayList<>();
        }

        return data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                reset();
                break;

            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    private void reset() {
        clearSelection();
        resetRange();
    }

    private void resetRange() {
        seekBar.setSelectedMinValue(0);
        seekBar.setSelectedMaxValue(priceBean.maxPrice);
        updateRangeText(0, priceBean.maxPrice);
    }

    private void updateRangeText(int minValue, int maxValue) {
        // At the top of the range the label shows the unlimited text instead of a price; with
        // maxPrice 30000, a max of 5000 reads ¥5000 and a max of 30000 reads as unlimited.
        if (maxValue < priceBean.maxPrice) {
            priceRangeText.setText(String.format(getResources().getString(R.string.room_filter_price_range), String.valueOf(minValue), "¥" + String.valueOf(maxValue)));
        } else {
            priceRangeText.setText(String.format(getResources().getString(R.string.room_filter_price_range), String.valueOf(minValue), getResources().getString(R.string.room_filter_unlimit)));
        }
    }

    private void confirm() {
        // With no listener set, confirming does nothing, not even recording the range.
        if (listener != null) {
            int minValue = seekBar.getSelectedMinValue().intValue();
            int maxValue = seekBar.getSelectedMaxValue().intValue();
            String title;
            String code;
            // Four cases, with maxPrice 30000: 0 to 30000 gives the unlimited title and an empty
            // code; 0 to 5000 gives code 0_5000; 2000 to 30000 gives 2000_30000; 2000 to 5000
            // gives 2000_5000.
            if (minValue <= 0 && maxValue >= priceBean.maxPrice) {
                title = getResources().getString(R.string.room_filter_unlimit);
                code = "";
            } else if (minValue <= 0 && maxValue < priceBean.maxPrice) {
                title = String.format(getResources().getString(R.string.room_filter_price_range_max), String.valueOf(maxValue));
                code = 0 + "_" + maxValue;
            } else if (minValue > 0 && maxValue >= priceBean.maxPrice) {
                title = String.format(getResources().getString(R.string.room_filter_price_range_min), String.valueOf(minValue));
                code = minValue + "_" + priceBean.maxPrice;
            } else {
                title = String.format(getResources().getString(R.string.room_filter_price_range_normal), String.valueOf(minValue), String.valueOf(maxValue));
                code = minValue + "_" + maxValue;
            }

            TabPriceBean.TabPriceChildBean rangeChoice = new TabPriceBean.TabPriceChildBean(title, code);
            if (listener != null) {
                listener.onPriceClick(rangeChoice);
            }

            // A confirmed range replaces any preset, so the rows are unhighlighted and
            // selectedCode is cleared; the slider values become the choice restored on the next
            // show.
            clearSelection();
            selectedMin = minValue;
            selectedMax = maxValue;
            selectedCode = null;

            Map<String, String> params = new HashMap<>();
            params.put("selected_detail", context.getString(R.string.room_filter_tab_price) + "_" + rangeChoice.title);
            AnalyticsHelper.getInstance().onEventWithParams(context, "roomlist_price_selecter", params);
        }
    }

    @Override
    public void onPriceSelected(TabPriceBean.TabPriceChildBean priceBean) {
        // Only the tapped row stays highlighted, because every flag is cleared before it is set.
        clearSelection();
        priceBean.selected = true;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onPriceClick(priceBean);
            // A preset replaces any slider range, so the slider returns to 0..maxPrice; this
            // happens only when a listener is set, while the committed values below are stored
            // either way.
            resetRange();
        }
        selectedCode = priceBean.code;
        selectedMin = 0;
        selectedMax = this.priceBean.maxPrice;

        Map<String, String> params = new HashMap<>();
        params.put("selected_detail", context.getString(R.string.room_filter_tab_price) + "_" + priceBean.title);
        AnalyticsHelper.getInstance().onEventWithParams(context, "roomlist_price_selecter", params);
    }

    private void clearSelection() {
        for (TabPriceBean.TabPriceChildBean childBean : adapter.getData()) {
            childBean.selected = false;
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnTabPriceClickListener(OnTabPriceClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // On becoming visible, the last committed choice overwrites whatever was changed without
        // confirming.
        if (visibility == View.VISIBLE) {
            // A blank code leaves the flags untouched, since after a confirm they are already all
            // cleared; a code matching no row leaves every row unselected.
            if (!StringUtils.isBlank(selectedCode)) {
                for(TabPriceBean.TabPriceChildBean childBean : adapter.getData()) {
                    if (childBean.code.equals(selectedCode)) {
                        childBean.selected = true;
                    } else {
                        childBean.selected = false;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            seekBar.setSelectedMinValue(selectedMin);
            seekBar.setSelectedMaxValue(selectedMax);
            updateRangeText(selectedMin, selectedMax);
        }
    }

    public interface OnTabPriceClickListener {
        void onPriceClick(TabPriceBean.TabPriceChildBean price);
    }
}
