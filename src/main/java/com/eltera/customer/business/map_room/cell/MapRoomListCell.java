/*
 * Bottom sheet that lists rooms for one community and loads them page by page through a
 * MapRoomController. loadRooms stores the query and page, sets the title and asks the controller
 * for 15 rooms. roomListCallback then fills or extends the adapter, ends or keeps paging, closes
 * the loading dialog and brings the sheet up. Scrolling to the end calls loadRooms again with the
 * next page. setService must come before loadRooms, or no request is sent. Sheet state changes and
 * slides go to an optional ViewChangeListener.
 */
package com.eltera.customer.business.map_room.cell;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.map_room.util.MapRoomController;
import com.eltera.customer.business.map_room.contract.RoomListCallback;
import com.eltera.customer.business.map_room.contract.ViewChangeListener;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.business.room.RoomListAdapter;
import com.eltera.customer.business.room.RoomListBean;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MapRoomListCell extends LinearLayout {

    private Activity activity;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;

    private BottomSheetBehavior bottomSheetBehavior;
    private MapRoomController controller;

    private int screenHeight;
    private int peekHeight;

    private RoomListAdapter roomAdapter;

    // 列表参数
    private String title;
    /**
     * Last query, kept so load more can repeat it with the next page number.
     */
    private String cityId;
    private String communityId;
    private int page;

    private ViewChangeListener slideListener;
    /**
     * Shared by every request: loadRooms registers it on the controller before each call.
     */
    private RoomListCallback roomListCallback = new RoomListCallback() {
        @Override
        public void onLoading() {

        }

        @Override
        public void onRoomsLoaded(RoomListBean responseBean) {
            if (responseBean != null && responseBean.data != null) {
                // Page 1 replaces the list and any later page appends to it.
                if (page == 1) {
                    roomAdapter.setData(responseBean.data);
                } else {
                    roomAdapter.addData(responseBean.data);
                }
                roomAdapter.notifyDataSetChanged();
                // 15 matches per_page in loadRooms. A page of 9 rooms ends paging and shows the
                // no-more footer; a full page of 15 leaves load more open.
                if (responseBean.data.size() < 15) {
                    // 数据不足 不让加载下一页
                    recyclerView.loadMoreEnd();
                } else {
                    // 数据将进行加载下一页
                    recyclerView.loadMoreComplete();
                }
            } else {
                recyclerView.loadMoreEnd();
            }
            LoadingDialog.hideLoading();
            // Runs after every successful load, so a hidden sheet becomes visible once rooms
            // arrive.
            restoreSheetState();
        }

        @Override
        public void onError(String message, String code) {
            // On failure the dialog closes and the sheet is hidden.
            LoadingDialog.hideLoading();
            hide();
        }
    };
    private LoadMoreRecyclerView.LoadMoreListener loadMoreListener = new LoadMoreRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The pre-increment advances the field before the call; for example, page 1 requests
            // page 2, and loadRooms stores 2 back.
            loadRooms(title, cityId, communityId, ++page);
        }
    };

    public MapRoomListCell(Context context) {
        super(context);
    }

    public MapRoomListCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
        // BottomSheetBehavior.from throws unless this view's layout params carry a
        // BottomSheetBehavior inside a CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(this);
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Collapsed height is 40% of the screen height; for example, a 1920 px screen gives a 768
        // px peek height.
        peekHeight = (int) (screenHeight * 0.4f);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (slideListener != null) {
                    slideListener.onViewHeightChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (slideListener != null) {
                    slideListener.onViewAlphaChanged(bottomSheet, slideOffset);
                }
            }
        });
        // The sheet starts hidden and appears only after a room list loads.
        hide();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setLoadMoreEnabled(true);
        // Footer shown by the list once paging ends.
        View bottomView = LayoutInflater.from(activity).inflate(R.layout.view_bottom_logo, null);
        recyclerView.setNoMoreView(bottomView);
        recyclerView.setOnLoadListener(loadMoreListener);

        // 房源列表适配
        roomAdapter = new RoomListAdapter(new ArrayList<RoomBean>());
        roomAdapter.setOnRoomItemClickListener(new RoomListAdapter.OnRoomItemClickListener() {
            @Override
            public void onRoomItemClicked(RoomBean room) {
                if (room != null) {
                    // Opens room detail by id and rent type, then records level 1003 on the
                    // controller.
                    CustomerRouter.openRoomDetail(activity, room.id, room.rent_type);
                    // 打点 进入房源详情
                    controller.setLevel(1003);
                }
            }
        });
        recyclerView.setAdapter(roomAdapter);
    }

    public boolean isSheetOpen() {
        // Counts as open only when expanded or collapsed; the hidden, dragging and settling states
        // count as closed.
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    public boolean isExpanded() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public boolean isCollapsed() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    public void expand() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void collapse() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * A sheet that is neither expanded nor collapsed, such as a hidden one, is set to collapsed at
     * peek height; an open sheet is left as it is.
     */
    public void restoreSheetState() {
        if (!isSheetOpen()) {
            if (isCollapsed()) {
                expand();
            } else {
                collapse();
            }
        }
    }

    public void hide() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setService(MapRoomController controller) {
        this.controller = controller;
    }

    public void loadRooms(String title, String cityId, String communityId, int page) {
        this.title = title;
        this.cityId = cityId;
        this.communityId = communityId;
        this.page = page;
        // The title is shown even when no controller is set and nothing loads.
        mTvTitle.setText(title);

        if (controller == null) {
            return;
        }
        // The loading dialog opens only when a request is sent; roomListCallback closes it on
        // success or error.
        LoadingDialog.showLoading(activity);
        Map<String, String> filter = new HashMap<>();
        // cityId is a String, so String.valueOf sends a null id as the text "null".
        filter.put("city_id", String.valueOf(cityId));
        filter.put("xiaoqu_id", String.valueOf(communityId));
        filter.put("page", String.valueOf(page));
        filter.put("per_page", String.valueOf(15));
        controller.setRoomListCallback(roomListCallback);
        controller.requestRooms(filter);
    }

    public void setSildeListener(ViewChangeListener listener) {
        this.slideListener = listener;
    }

}
