/*
 * Builds a three-column position filter panel: the left column picks a mode, the middle column
 * shows the nearby, district or subway list for that mode, and the right column shows district
 * details or subway stations. The view listens to all six adapters, so taps flow from left to
 * middle to right and end in a call on OnTabPositionClickListener that carries a title and a
 * filter key such as "d" plus district or "l" plus line. The middle lists come from room filter
 * JSON in ConfigPrefs, parsed once at construction, and a passed-in filter key restores a district
 * and detail highlight. Each time the panel is shown, it adds the nearby mode if location has
 * become ready and shows the matching middle list again.
 */
package com.eltera.customer.business.room.tab.position;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.eltera.customer.DKApplication;
import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomFilterDataBean;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 筛选-位置-ITEM
 */


public class TabPositionView extends FrameLayout implements TabPositionDistrictAdapter.OnDistrictSelectedListener, TabPositionNearAdapter.OnNearSelectedListener, TabPositionSubwayAdapter.OnSubwaySelectedListener, TabPositionLeftAdapter.OnLeftSelectedListener, TabPositionDistrictDetailAdapter.OnDetailSelectedListener, TabPositionSubwayDetailAdapter.OnSubwayDetailSelectedListener {

    /**
     * Used for inflating and for reading the labels that every mode comparison relies on.
     */
    private Context context;

    private LoadMoreRecyclerView leftRecyclerView;
    private LoadMoreRecyclerView centerRecyclerView;
    private LoadMoreRecyclerView rightRecyclerView;

    private TabPositionLeftAdapter leftAdapter;
    /**
     * Each middle adapter stays null when its section is absent from the stored filter data, so
     * the code checks them before use.
     */
    private TabPositionNearAdapter nearAdapter;
    private TabPositionDistrictAdapter districtAdapter;
    private TabPositionSubwayAdapter subwayAdapter;

    private TabPositionDistrictDetailAdapter districtDetailAdapter;
    private TabPositionSubwayDetailAdapter subwayDetailAdapter;

    private OnTabPositionClickListener clickListener;

    /**
     * Backing lists handed to the middle adapters; initData clears and refills them.
     */
    private List<TabPositionNearBean.TabPositionNearChildBean> nearList = new ArrayList<>();
    private List<TabPositionSubwayBean> subwayList = new ArrayList<>();
    private List<TabPositionDistrictBean> districtList = new ArrayList<>();
    /**
     * Key of the filter already applied, which restoreSelection uses to pick rows; a blank key is
     * turned into an empty string.
     */
    private String filterKey;

    /**
     * Host callback: onFilterSelected gets a display title and a key, onNearSelected gets
     * "lat_lng", the nearby label and a "nearby-" range, and onReset fires for the no limit mode.
     */
    public interface OnTabPositionClickListener {
        void onFilterSelected(String title,String filterKey);
        void onNearSelected( String latLng,String nearTitle,String rangeTitle);
        void onReset();
    }


    public TabPositionView(@NonNull Context context, String filterKey) {
        super(context);
        this.context = context;
        this.filterKey = filterKey;
        // initView must run after filterKey is stored, because restoreSelection reads it during
        // setup.
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_room_filter_tab_position, this, true);

        leftRecyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.rv_left);
        centerRecyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.rv_center);
        rightRecyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.rv_right);

        leftRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        centerRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Data setup needs the three recycler views, so it runs only after they are found and
        // given layout managers.
        initData();

    }

    private void initData() {
        List<TabPositionLeftBean> leftList = new ArrayList<>();
        // Rows are added in a fixed order: no limit first, then nearby only when location is ready
        // and the city is cached, then district and subway; onVisibilityChanged relies on nearby
        // belonging at index 1.
        leftList.add(new TabPositionLeftBean(context.getString(R.string.room_filter_position_not_limit)));

        if (DKApplication.locationReady && CityPrefs.isCachedCity(DKApplication.lastLocation.getCity())) {
            leftList.add(new TabPositionLeftBean(context.getString(R.string.room_filter_position_near)));
        }
        leftList.add(new TabPositionLeftBean(context.getString(R.string.room_filter_position_district)));
        leftList.add(new TabPositionLeftBean(context.getString(R.string.room_filter_position_subway)));
        // The adapter selects the district row in its constructor, which matches the district list
        // attached to the middle column below.
        leftAdapter = new TabPositionLeftAdapter(leftList);
        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnLeftSelectedListener(this);

        String rawData = ConfigPrefs.getRoomFilterData();
        RoomFilterDataBean dataBean = null;
        // Any parse failure, or a null result such as from empty input, falls back to an empty
        // RoomFilterDataBean so the null checks below run on a real object.
        try {
            Gson gson = new Gson();
            dataBean = gson.fromJson(rawData, RoomFilterDataBean.class);
        } catch (Exception e) {
            dataBean = new RoomFilterDataBean();
        }
        if (dataBean == null) {
            dataBean = new RoomFilterDataBean();
        }


        if (dataBean.near_by != null) {
            nearList.clear();
            nearList.addAll(dataBean.near_by.data);
            nearAdapter = new TabPositionNearAdapter(nearList);
            nearAdapter.setOnNearSelectedListener(this);
        }

        if (dataBean.areas != null) {
            districtList.clear();
            districtList.addAll(dataBean.areas);
            districtAdapter = new TabPositionDistrictAdapter(districtList);
            districtAdapter.setOnItemClickListener(this);
        }

        if (dataBean.subways != null) {
            subwayList.clear();
            subwayList.addAll(dataBean.subways);
            subwayAdapter = new TabPositionSubwayAdapter(subwayList);
            subwayAdapter.setOnSubwaySelectedListener(this);
        }

        // The district list is shown first to match the left column's default; if areas was
        // absent, districtAdapter is still null here and the middle column has no rows.
        centerRecyclerView.setAdapter(districtAdapter);

        restoreSelection(dataBean);

    }

    /**
     * Restores highlights from filterKey, in the form onDetailSelected builds: "d" plus area, then
     * "-b" plus detail. Matching is by substring. Each area whose name occurs in the key is
     * highlighted and scrolled to. On the first such area that also has a detail in the key, a new
     * right-column adapter shows that detail highlighted, and the method returns. Example: key
     * "dAlpha-bBeta", with Beta at index 3 of area Alpha, highlights Alpha and right row 3.
     * Exceptions, such as absent areas, are printed and leave whatever state was already set.
     */
    private void restoreSelection(RoomFilterDataBean dataBean) {
        // 进行位置状态恢复
        if (StringUtils.isBlank(filterKey)) {
            filterKey = "";
        }

        // These letters appear in district keys from onDetailSelected; keys without them keep the
        // default state.
        if (filterKey.contains("d") || filterKey.contains("b")) {
            try {
                for (int i = 0; i < dataBean.areas.size(); i++) {
                    TabPositionDistrictBean areaBean = dataBean.areas.get(i);
                    if (filterKey.contains(areaBean.area_name)) {
                        districtAdapter.setSelectedPosition(i);
                        districtAdapter.notifyDataSetChanged();
                        centerRecyclerView.scrollToPosition(i);
                        for (int j = 0; j < areaBean.data.size(); j++) {
                            if (filterKey.contains(areaBean.data.get(j))) {
                                rightRecyclerView.setVisibility(VISIBLE);
                                TabPositionDistrictDetailAdapter detailAdapter = new TabPositionDistrictDetailAdapter(areaBean.data);
                                // The index is set before the adapter is attached, so its first
                                // bind already shows the highlight.
                                detailAdapter.setSelectedPosition(j);
                                rightRecyclerView.setAdapter(detailAdapter);
                                rightRecyclerView.scrollToPosition(j);
                                detailAdapter.setOnDetailSelectedListener(this);
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Compares the tapped label against the four mode strings. No limit hides both other columns,
     * asks the host to reset and logs an analytics event. Every other mode first clears all middle
     * highlights through showCenterList and then attaches that mode's middle adapter, which may be
     * null when its data was missing.
     */
    @Override
    public void onLeftSelected(TabPositionLeftBean bean) {
        String left = bean.left;

        if (context.getString(R.string.room_filter_position_not_limit).equals(left)) {
            rightRecyclerView.setVisibility(GONE);
            centerRecyclerView.setVisibility(GONE);

            if (clickListener != null) {
                clickListener.onReset();
            }

            Map<String, String> map = new HashMap<>();
            map.put("selected_detail", bean.left);
            AnalyticsHelper.getInstance().onEventWithParams(context, "roomlist_position_selecter", map);

        } else if (context.getString(R.string.room_filter_position_near).equals(left)) {
            showCenterList();
            centerRecyclerView.setAdapter(nearAdapter);
        } else if (context.getString(R.string.room_filter_position_district).equals(left)) {
            showCenterList();
            centerRecyclerView.setAdapter(districtAdapter);
        } else if (context.getString(R.string.room_filter_position_subway).equals(left)) {
            showCenterList();
            centerRecyclerView.setAdapter(subwayAdapter);
        }
    }

    /**
     * Hiding the right column and clearing every middle selection means each mode switch starts
     * from an unselected middle list.
     */
    private void showCenterList() {
        rightRecyclerView.setVisibility(GONE);
        centerRecyclerView.setVisibility(VISIBLE);

        if (nearAdapter != null) {
            nearAdapter.clearSelection();
        }
        if (districtAdapter != null) {
            districtAdapter.clearSelection();
        }
        if (subwayAdapter != null) {
            subwayAdapter.clearSelection();
        }
    }

    @Override
    public void onNearSelected(TabPositionNearBean.TabPositionNearChildBean bean) {
        // Nearby ranges have no detail list, so the right column is hidden.
        rightRecyclerView.setVisibility(GONE);

        if (clickListener != null) {
            // Joins latitude and longitude with "_" and prefixes the tapped code with "nearby-";
            // for example, code 3 gives "nearby-3".
            String latLng = DKApplication.lastLocation.getLatitude() + "_" + DKApplication.lastLocation.getLongitude();
            clickListener.onNearSelected(latLng, context.getString(R.string.room_filter_position_near), "nearby-" + bean.code);
        }

        Map<String, String> map = new HashMap<>();
        map.put("selected_detail", context.getString(R.string.room_filter_position_near) + "_" + bean.title);
        AnalyticsHelper.getInstance().onEventWithParams(context, "roomlist_position_selecter", map);
    }

    @Override
    public void onSubwaySelected(TabPositionSubwayBean bean) {
        // A line whose name contains the unlimited label applies the plain subway filter with an
        // empty key instead of opening stations.
        if (bean.subway_name.contains(context.getString(R.string.room_filter_unlimit))) {
            rightRecyclerView.setVisibility(GONE);
            if (clickListener != null) {
                clickListener.onFilterSelected(context.getString(R.string.room_filter_position_subway),"");
            }
        } else {
            rightRecyclerView.setVisibility(VISIBLE);
            // A fresh detail adapter is built for each line, so a station highlight does not carry
            // over between lines.
            TabPositionSubwayDetailAdapter detailAdapter = new TabPositionSubwayDetailAdapter(bean.data);
            rightRecyclerView.setAdapter(detailAdapter);

            detailAdapter.setOnSubwayDetailSelectedListener(this);
        }

    }

    /**
     * Mirrors onSubwaySelected: an unlimited district sends the district label with an empty key,
     * and any other district opens its detail strings in a new right-column adapter.
     */
    @Override
    public void onDistrictSelected(TabPositionDistrictBean bean) {
        if (bean.area_name.contains(context.getString(R.string.room_filter_unlimit))) {
            rightRecyclerView.setVisibility(GONE);
            if (clickListener != null) {
                clickListener.onFilterSelected(context.getString(R.string.room_filter_position_district),"");
            }
        } else {
            rightRecyclerView.setVisibility(VISIBLE);
            TabPositionDistrictDetailAdapter detailAdapter = new TabPositionDistrictDetailAdapter(bean.data);
            rightRecyclerView.setAdapter(detailAdapter);

            detailAdapter.setOnDetailSelectedListener(this);
        }
    }

    @Override
    public void onSubwayDetailSelected(String title) {
        if (clickListener != null) {
            if (title.contains(context.getString(R.string.room_filter_unlimit))) {
                clickListener.onFilterSelected(subwayAdapter.getSelectedSubway().subway_name, "l" + subwayAdapter.getSelectedSubway().subway_name);
            } else {
                String lineKey = "l" + subwayAdapter.getSelectedSubway().subway_name;
                clickListener.onFilterSelected(title, lineKey + "-s" + title);
            }

            Map<String, String> map = new HashMap<>();
            map.put("selected_detail", context.getString(R.string.room_filter_position_subway) + "_" +
                    subwayAdapter.getSelectedSubway().subway_name + "_" + title);
            AnalyticsHelper.getInstance().onEventWithParams(context, "roomlist_position_selecter", map);
        }

    }

    /**
     * Uses the same scheme for districts: unlimited gives key "d" plus area, and a detail gives
     * "d" + area + "-b" + detail, such as "dAlpha-bBeta", the form restoreSelection parses. It
     * relies on districtAdapter having a selection, which a district tap or restoreSelection
     * provides.
     */
    @Override
    public void onDetailSelected(String title) {
        if (clickListener != null) {
            if (title.contains(context.getString(R.string.room_filter_unlimit))) {
                clickListener.onFilterSelected(districtAdapter.getSelectedDistrict().area_name,"d" + districtAdapter.getSelectedDistrict().area_name);
            } else {
                String areaKey = "d" + districtAdapter.getSelectedDistrict().area_name;
                clickListener.onFilterSelected(title, areaKey + "-b" + title);
            }

            Map<String, String> map = new HashMap<>();
            map.put("selected_detail", context.getString(R.string.room_filter_position_district) + "_" +
                    districtAdapter.getSelectedDistrict().area_name + "_" + title);
            AnalyticsHelper.getInstance().onEventWithParams(context, "roomlist_position_selecter", map);
        }


    }

    public void setOnTabPositionClickListener(OnTabPositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Runs each time the panel is shown. If location became ready after construction and the
     * nearby row is missing, that row is inserted at index 1. A selection above 0 then moves down
     * one so it still points at the same mode; for example, district at 1 becomes 2. The left list
     * is then redrawn, and the middle list for the selected mode is shown again.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE && leftAdapter != null) {
            // 定位可用时补上"附近"选项
            if (DKApplication.locationReady && CityPrefs.isCachedCity(DKApplication.lastLocation.getCity())) {
                boolean contains = false;
                for (TabPositionLeftBean bean : leftAdapter.getData()) {
                    if (bean.left.equals(context.getString(R.string.room_filter_position_near))) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    leftAdapter.getData().add(1, new TabPositionLeftBean(context.getString(R.string.room_filter_position_near)));

                    // Index 0 is the no limit row, which sits before the insert point and keeps
                    // its index.
                    if(leftAdapter.getSelectedPosition() > 0){
                        leftAdapter.setSelectedPosition(leftAdapter.getSelectedPosition() + 1);
                    }

                }

            }
            leftAdapter.notifyDataSetChanged();

            // For the no limit row none of the branches match, so the middle column keeps its
            // current visibility.
            String left = leftAdapter.getData().get(leftAdapter.getSelectedPosition()).left;

            if (context.getString(R.string.room_filter_position_near).equals(left)) {
                showCenterAdapter(nearAdapter);
            } else if (context.getString(R.string.room_filter_position_district).equals(left)) {
                showCenterAdapter(districtAdapter);
            } else if (context.getString(R.string.room_filter_position_subway).equals(left)) {
                showCenterAdapter(subwayAdapter);
            }
        }
    }

    /**
     * Reads the stored highlight from the matching field adapter; instanceof is false for null,
     * which leaves 0. An empty or null adapter shows the middle column without attaching anything
     * and hides the right column. Otherwise the adapter is attached; with no highlight the right
     * column is hidden, and with one the list scrolls to that row.
     */
    private <T extends BaseRecyclerAdapter> void showCenterAdapter(T centerAdapter) {
        int selectedPosition = 0;
        if (centerAdapter instanceof TabPositionNearAdapter) {
            selectedPosition = nearAdapter.getSelectedPosition();
        } else if (centerAdapter instanceof TabPositionDistrictAdapter) {
            selectedPosition = districtAdapter.getSelectedPosition();
        } else if (centerAdapter instanceof TabPositionSubwayAdapter) {
            selectedPosition = subwayAdapter.getSelectedPosition();
        }

        centerRecyclerView.setVisibility(VISIBLE);
        if (centerAdapter == null || centerAdapter.getItemCount() <= 0) {
            rightRecyclerView.setVisibility(View.GONE);
        } else {
            centerRecyclerView.setAdapter(centerAdapter);

            if (selectedPosition == -1) {
                rightRecyclerView.setVisibility(View.GONE);
            } else {
                centerRecyclerView.scrollToPosition(selectedPosition);
            }
        }
    }

    /**
     * Returns the left column to district and clears the middle and detail highlights, without
     * calling the host listener or changing which middle adapter is attached.
     */
    public void reset() {
        if(leftAdapter != null){
            leftAdapter.resetToDistrict();
        }
        if (nearAdapter != null) {
            nearAdapter.clearSelection();
        }
        if (districtAdapter != null) {
            districtAdapter.clearSelection();
        }
        if (subwayAdapter != null) {
            subwayAdapter.clearSelection();
        }
        if (districtDetailAdapter != null) {
            districtDetailAdapter.clearSelection();
        }
        if (subwayDetailAdapter != null) {
            subwayDetailAdapter.clearSelection();
        }
    }
}
