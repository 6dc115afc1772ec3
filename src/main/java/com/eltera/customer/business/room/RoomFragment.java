/*
 * Shows a paged, pull-to-refresh list of rooms under a four-tab drop-down filter, and turns each
 * tab choice, new search keyword or city change into a fresh room request. Filter state lives in
 * the params_* fields. requestRooms combines them with the cached city id and the page number and
 * passes them to the presenter. The presenter's callbacks (requestRoomsSuccess/Failure,
 * onFilterDataRspSuccess) then update the list, the loading views and the tabs. The isRefresh and
 * isFirstLoad flags decide whether a response replaces or appends rows and whether the full
 * loading view appears.
 */
package com.eltera.customer.business.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.ActivityResultListener;
import com.eltera.customer.business.main.MainActivity;
import com.eltera.customer.business.room.tab.filter.TabFilterBean;
import com.eltera.customer.business.room.tab.filter.TabFilterView;
import com.eltera.customer.business.room.tab.position.TabPositionView;
import com.eltera.customer.business.room.tab.price.TabPriceBean;
import com.eltera.customer.business.room.tab.price.TabPriceView;
import com.eltera.customer.business.room.tab.rent.TabRentBean;
import com.eltera.customer.business.room.tab.rent.TabRentView;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.customer.event.CityEvent;
import com.eltera.customer.router.Navigator;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.ListUtils;
import com.eltera.lib.common.util.StatusBarUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dropdown.DropDownMenu;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotation marks the fragment for EventBus registration, which the onEvent subscriber at the
 * end depends on.
 */
@EventBusRegistered
public class RoomFragment extends BaseFragment<RoomListPresenter> implements SwipeRefreshLayout.OnRefreshListener, ActivityResultListener,
        RoomListAdapter.OnRoomItemClickListener, RoomListContract.RoomListView, LoadMoreRecyclerView.LoadMoreListener {

    /**
     * Argument keys. The search keyword uses the literal "search_text" instead, the same name
     * RoomListActivity injects from its intent.
     */
    private static final String INTENT_SHOW_BACK = "showBack";
    private static final String INTENT_RENT_TYPE = "rent_type";
    private static final String INTENT_POSITION = "position";
    private static final String SELECTED_DETAIL = "selected_detail";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    private LoadingController mLoadingController;
    private LoadMoreRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RoomListAdapter mRoomListAdapter;

    private boolean mIntentShowBack;
    private String mIntentSearchKeywords = "";
    private String mIntentRentType = "";
    private String mIntentPosition = "";

    /**
     * Page last requested. requestRooms sets it to 1 on refresh or increments it for load-more,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Stays true until the first successful response, so the initial request always shows the full
     * loading view.
     */
    private boolean isFirstLoad = true;
    /**
     * True means the next request fetches page 1 and replaces the list; false means it appends the
     * next page. It starts true so the first load replaces.
     */
    private boolean isRefresh = true;

    //请求参数相关
    private String params_rent_type = "";
    /**
     * Only a nearby position choice sets this. Position reset, other position choices, a new
     * search intent and a city change all clear it.
     */
    private String params_latlng = "";
    private String params_position = "";
    private String params_price = "";
    /**
     * Extra filter codes keyed by filter type, or null when no filter is confirmed. They are
     * merged into the request last, so they override base params with the same name.
     */
    private Map<String, String> params_filterMap;

    //筛选Tab
    @BindString(R.string.room_filter_tab_rent_shared_and_entire) //合租 | 整租
    String mTabRentSharedAndEntire;
    @BindString(R.string.room_filter_tab_rent_entire)//整租
    String mTabRentEntire;
    @BindString(R.string.room_filter_tab_rent_shared)//合租
    String mTabRentShared;
    @BindString(R.string.room_filter_tab_rent_monthly) //月租
    String mTabRentMonthly;
    @BindString(R.string.room_filter_tab_position)//位置
    String mTabPosition;
    @BindString(R.string.room_filter_tab_price)//价格
    String mTabPrice;
    @BindString(R.string.room_filter_tab_filter)//筛选
    String mTabFilter;

    //友盟统计事件
    private HashMap<String, String> mMapEvent;

    /**
     * Shortcut with empty rent type, search text and position, for a list that opens without a
     * preset filter.
     */
    public static RoomFragment newInstance(boolean showBack) {
        return newInstance(showBack, "", "", "");
    }

    public static RoomFragment newInstance(boolean showBack, String rent_type, String search_text, String position) {
        RoomFragment fragment = new RoomFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(INTENT_SHOW_BACK, showBack);
        bundle.putString(INTENT_RENT_TYPE, rent_type);
        bundle.putString("search_text", search_text);
        bundle.putString(INTENT_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_room_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        //处理菜单
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The back button defaults to shown when the argument is absent.
            mIntentShowBack = bundle.getBoolean(INTENT_SHOW_BACK, true);
            mIntentSearchKeywords = bundle.getString("search_text", "");
            mIntentRentType = bundle.getString(INTENT_RENT_TYPE, "");
            mIntentPosition = bundle.getString(INTENT_POSITION, "");
        }

        // With showBack true the host must be RoomListActivity, or the cast throws
        // ClassCastException. The navigation icon simply finishes that activity.
        if (mIntentShowBack) {
            //处理头部返回键
            ((RoomListActivity) getActivity()).setSupportActionBar(mToolbar);
            ((RoomListActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
            ((RoomListActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        } else {
            // When embedded in MainActivity without a back button, the toolbar gets status bar
            // padding instead.
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                StatusBarUtils.setStatusBarPadding(mToolbar);
            }
        }

        // The initial request params come from the arguments, so a screen opened with a rent type
        // or position is filtered from its first request.
        params_rent_type = mIntentRentType;
        params_position = mIntentPosition;

        //友盟统计
        mMapEvent = new HashMap<>();
        mMapEvent.put("rent_type", mIntentRentType);
        if (!TextUtils.isEmpty(mIntentSearchKeywords))
            mMapEvent.put("search_text", mIntentSearchKeywords);

        //    初始化标题
        mDropDownMenu.getDropDownMenuTab().getTabView(0)
                .setDividerColor(getResources().getColor(R.color.divider_line_color))
                .setTabEnabled(false);

        // The swipe layout and the list are looked up inside the drop-down menu's content, not the
        // fragment root.
        mSwipeRefreshLayout = (SwipeRefreshLayout) mDropDownMenu.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView = (LoadMoreRecyclerView) mDropDownMenu.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLoadMoreEnabled(true);
        // This footer appears once setNoMore is called for the last page.
        mRecyclerView.setNoMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null));
        mRecyclerView.setOnLoadListener(this);

        mRoomListAdapter = new RoomListAdapter(new ArrayList<RoomBean>());
        mRecyclerView.setAdapter(mRoomListAdapter);
        mRoomListAdapter.setOnRoomItemClickListener(this);

        // Both retry buttons reload rooms and filter data with whatever isRefresh currently holds.
        // The empty message shows when a response leaves the adapter with no rooms.
        mLoadingController = new LoadingController.Builder(getActivity(), mSwipeRefreshLayout)
                .setNetworkRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        requestRoomsAndFilterData();
                    }
                })
                .setErrorRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        requestRoomsAndFilterData();
                    }
                })
                .setEmptyMessage(getString(R.string.room_filter_empty_two_lines))
                .build();
    }

    @OnClick({R.id.tv_search, R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                //进入搜索页面，要关闭筛选器
                mDropDownMenu.closeMenu();
                Navigator.toSearch(mTvSearch.getText().toString().trim());

                break;

            case R.id.iv_map:

                Navigator.toRoomMap(getActivity());
                //友盟统计
                dealEventUM("roomlist_map_room");
                break;

        }
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        setSearchContent();
        // setSearchContent clears params_position, so it is restored from the argument afterwards.
        // Swapping these two lines would drop the preset position from the first request.
        params_position = mIntentPosition;
        requestRoomsAndFilterData();
    }

    private void setSearchContent() {
        mTvSearch.setText(StringUtils.isBlank(mIntentSearchKeywords) ? "" : mIntentSearchKeywords);
        //以下参数，都是要清空的
        params_latlng = "";
        params_position = "";
        //title也需要重置
        if (mDropDownMenu.getDropDownMenuTab().getTabCount() > 0) {
            mDropDownMenu.getDropDownMenuTab().setTabText(1, mTabPosition, false);
            View menuView = mDropDownMenu.getMenuView(1);
            if (menuView != null && menuView instanceof TabPositionView) {
                ((TabPositionView) menuView).reset();
            }
        }

    }

    /**
     * Rooms and filter data are requested together. The filter response rebuilds all four tabs
     * through onFilterDataRspSuccess.
     */
    private void requestRoomsAndFilterData() {
        requestRooms();
        mPresenter.loadFilterData(); //请求筛选数据
    }

    //找房列表
    private void requestRooms() {
        // Example: after pages 1 and 2 have loaded, a load-more (isRefresh false) asks for page 3,
        // while any refresh asks for page 1.
        page = isRefresh ? 1 : page + 1;
        Map<String, String> params = new HashMap<>();
        params.put("city_id", CityPrefs.getCachedCityId());
        params.put("page", String.valueOf(page));
        // Blank keywords are sent as an empty string rather than whitespace.
        params.put("search_text", StringUtils.isBlank(mIntentSearchKeywords) ? "" : mIntentSearchKeywords);

        params.put("rent_type", params_rent_type);
        params.put("latlng", params_latlng);
        params.put("position", params_position);
        params.put("price", params_price);

        //筛选拼装
        if (params_filterMap != null) {
            // Filter entries are added last, so a filter type sharing a name with a base key
            // replaces that key's value.
            for (String key : params_filterMap.keySet()) {
                params.put(key, params_filterMap.get(key));
            }
        }
        mPresenter.requestRooms(params);
    }

    //重置请求参数
    private void resetRequestParams() {
        mIntentSearchKeywords = "";
        params_rent_type = "";
        params_latlng = "";
        params_position = "";
        params_price = "";
        params_filterMap = null;
    }

    @Override
    public void showRequestRoomsLoading() {
        // Load-more keeps the list on screen. Only the first load or a refresh covers it with the
        // loading view.
        if (isFirstLoad || isRefresh) {
            mLoadingController.showLoading();
        }
    }

    @Override
    public void requestRoomsSuccess(RoomListBean roomListBean) {
        List<RoomBean> roomBeanList = roomListBean.data;
        // Null rooms are dropped before they reach the adapter.
        ListUtils.removeNullItems(roomBeanList);
        if (isFirstLoad) {//第一次加载
            mLoadingController.showContent();
            isFirstLoad = false;
        }
        // The replace path is taken on refresh and also while the swipe gesture is active. That is
        // how onRefresh, which leaves isRefresh false, still replaces the list.
        if (isRefresh || mSwipeRefreshLayout.isRefreshing()) {
            //下拉刷新
            mLoadingController.showContent(); //防止下拉刷新，一直有EmptyView
            //刷新时候，滚动到最上面
            mRecyclerView.scrollToPosition(0);
            mRoomListAdapter.setData(roomBeanList);
            mRoomListAdapter.notifyDataSetChanged();
        } else {
            //加载更多
            mRoomListAdapter.addData(roomBeanList);
            // The start index counts header rows. With 1 header, 10 new rooms and the adapter now
            // reporting 30, items are inserted from position 21.
            if (!roomBeanList.isEmpty())
                mRoomListAdapter.notifyItemRangeInserted(mRecyclerView.getHeadersCount() + mRoomListAdapter.getItemCount() - roomBeanList.size(), roomBeanList.size());
        }
        mSwipeRefreshLayout.setRefreshing(false);

        //第一步，空页面
        if (mRoomListAdapter.getItemCount() == 0) {
            mLoadingController.showEmpty();
            return;
        }

        //第二步，判断是否已到尾页
        if (page == roomListBean.last_page) {
            mRecyclerView.setNoMore();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void requestRoomsFailure(HttpError httpError) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed refresh replaces the list with a full network or general error view, whose
        // retry buttons call requestRoomsAndFilterData.
        if (isRefresh) {
            //下拉刷新失败
            if (httpError.isNetworkError()) {
                mLoadingController.showNetworkError();
            } else {
                mLoadingController.showError();
            }
        } else {
            //加载更多失败
            page--;
            mRecyclerView.loadMoreComplete();
            ToastUtils.showToast(httpError.description);
        }
    }

    /***************************************加载更多***********************************************************************/
    @Override
    public void onLoadMore() {
        // Switches to append mode. It stays false until a tab choice, a new search or a city
        // change sets it true again.
        isRefresh = false;
        requestRooms();

        //友盟统计
        dealEventUM("roomlist_item_click");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh leaves isRefresh false and sets page to 0, so requestRooms computes page
        // 1. requestRoomsSuccess still replaces the list because the swipe layout is refreshing.
        isRefresh = false;
        page = 0;
        requestRooms();

        //友盟统计
        dealEventUM("roomlist_item_click");
    }

    /***************************************加载筛选数据结果***********************************************************************/
    @Override
    public void onFilterDataRspSuccess() {
        // The order here fixes the tab indexes used elsewhere: 0 rent type, 1 position, 2 price, 3
        // filter.
        List<RoomFilterTabBean> tabBeanList = new ArrayList<>();

        // The rent and position views start from the argument values, not from choices made later.
        TabRentView tabRentView = new TabRentView(getActivity(), mIntentRentType);
        tabRentView.setOnTabRentClickListener(mOnTabRentClickListener);
        tabBeanList.add(new RoomFilterTabBean(mTabRentSharedAndEntire, tabRentView));

        TabPositionView tabPositionView = new TabPositionView(getActivity(), mIntentPosition);
        tabPositionView.setOnTabPositionClickListener(mOnTabPositionClickListener);
        tabBeanList.add(new RoomFilterTabBean(mTabPosition, tabPositionView));

        TabPriceView tabPriceView = new TabPriceView(getActivity());
        tabPriceView.setOnTabPriceClickListener(mOnTabPriceChooseListener);
        tabBeanList.add(new RoomFilterTabBean(mTabPrice, tabPriceView));

        TabFilterView tabFilterView = new TabFilterView(getActivity());
        tabFilterView.setOnTabFilterClickListener(mOnTabFilterClickListener);
        tabBeanList.add(new RoomFilterTabBean(mTabFilter, tabFilterView));

        RoomFilterMenuAdapter adapter = new RoomFilterMenuAdapter(getActivity(), tabBeanList);
        mDropDownMenu.setDropDownMenuAdapter(adapter);

        //是否有传进来的街道信息啊
        setTabText();
    }

    @Override
    public void onFilterDataRspFailure() {
        //错误就不提示了
    }

    private TabRentView.OnTabRentClickListener mOnTabRentClickListener = new TabRentView.OnTabRentClickListener() {
        @Override
        public void onRentClick(TabRentBean.TabRentChildBean bean) {
            mDropDownMenu.closeMenu();
            // The menu closes even when nothing was picked. A null choice changes no params and
            // sends no request.
            if (bean == null) return;
            params_rent_type = bean.code;
            //设置Title
            if (StringUtils.isBlank(bean.code)) {
                mDropDownMenu.getDropDownMenuTab().setTabText(0, mTabRentSharedAndEntire, false);
            } else {
                mDropDownMenu.getDropDownMenuTab().setTabText(0, bean.title, true);
            }

            //请求数据
            isRefresh = true;
            // Each tab choice sets isRefresh just before this call, so it fetches page 1 and
            // replaces the list.
            requestRooms();
        }
    };

    private TabPositionView.OnTabPositionClickListener mOnTabPositionClickListener = new TabPositionView.OnTabPositionClickListener() {
        @Override
        public void onReset() {
            // Reset clears both position params and also the search keyword, so the list falls
            // back to the other tab params alone.
            params_latlng = "";
            params_position = "";
            mDropDownMenu.closeMenu();
            mDropDownMenu.getDropDownMenuTab().setTabText(1, mTabPosition, false);

            //重置其他参数
            mIntentSearchKeywords = "";
            mTvSearch.setText(mIntentSearchKeywords);

            isRefresh = true;
            requestRooms();
        }

        @Override
        public void onNearSelected(String latLng, String streetName, String position) {
            mDropDownMenu.closeMenu();
            mDropDownMenu.getDropDownMenuTab().setTabText(1, streetName, true);
            // A blank latLng leaves any earlier params_latlng in place. Only the position and the
            // tab title are always updated.
            if (!StringUtils.isBlank(latLng)) {
                params_latlng = latLng;
            }
            params_position = position;

            //重置其他参数
            mIntentSearchKeywords = "";
            mTvSearch.setText(mIntentSearchKeywords);

            isRefresh = true;
            requestRooms();
        }


        @Override
        public void onFilterSelected(String streetName, String position) {
            mDropDownMenu.closeMenu();
            mDropDownMenu.getDropDownMenuTab().setTabText(1, streetName, true);
            // This kind of choice drops any nearby coordinates, so only the position code filters.
            params_latlng = "";
            params_position = position;
            //重置其他参数
            mIntentSearchKeywords = "";
            mTvSearch.setText(mIntentSearchKeywords);

            isRefresh = true;
            requestRooms();
        }

    };

    private TabPriceView.OnTabPriceClickListener mOnTabPriceChooseListener = new TabPriceView.OnTabPriceClickListener() {
        //重置 | 确定
        @Override
        public void onPriceClick(TabPriceBean.TabPriceChildBean bean) {
            mDropDownMenu.closeMenu();

            // A blank code restores the default title with its flag false, and params_price then
            // becomes that blank code.
            if (StringUtils.isBlank(bean.code)) {
                mDropDownMenu.getDropDownMenuTab().setTabText(2, mTabPrice, false);
            } else {
                mDropDownMenu.getDropDownMenuTab().setTabText(2, bean.title, true);
            }

            params_price = bean.code;
            //请求数据
            isRefresh = true;
            requestRooms();

        }
    };

    private TabFilterView.OnTabFilterConfirmListener mOnTabFilterClickListener = new TabFilterView.OnTabFilterConfirmListener() {
        @Override
        public void onFilterConfirmed(List<TabFilterBean> list) {
            mDropDownMenu.closeMenu();
            // The map is rebuilt from scratch, so filter types left out of this confirmation no
            // longer filter.
            params_filterMap = null;
            params_filterMap = new HashMap<>();
            for (TabFilterBean tabFilterBean : list) {
                StringBuilder stringBuilder = new StringBuilder();
                // Selected codes are joined with '-': codes 2, 5 and 7 give "2-5-7". A type with
                // no selections maps to an empty string.
                for (int i = 0; i < tabFilterBean.data.size(); i++) {
                    stringBuilder.append(tabFilterBean.data.get(i).code);
                    if (i < tabFilterBean.data.size() - 1) {
                        stringBuilder.append("-");
                    }
                }
                //筛选
                params_filterMap.put(tabFilterBean.filter_type, stringBuilder.toString());
            }

            // Tab 3 keeps its title; only its flag shows whether any filter type was confirmed.
            if (list.size() > 0) {
                mDropDownMenu.getDropDownMenuTab().setTabText(3, mTabFilter, true);
            } else {
                mDropDownMenu.getDropDownMenuTab().setTabText(3, mTabFilter, false);
            }
            //请求数据
            isRefresh = true;
            requestRooms();
        }

    };

    private void setTabText() {
        // The presenter maps the current rent code to a title. A blank result is shown as the
        // combined default title.
        String tabRentTitle = mPresenter.getRentTypeTitle(params_rent_type);
        if (StringUtils.isBlank(tabRentTitle)) {
            mDropDownMenu.getDropDownMenuTab().setTabText(0, mTabRentSharedAndEntire, false);
        } else {
            mDropDownMenu.getDropDownMenuTab().setTabText(0, tabRentTitle, true);
        }

        //position中含有d和b时，取第一个b之后的部分作为Tab标题
        if (!StringUtils.isBlank(mIntentPosition) && mIntentPosition.contains("d") && mIntentPosition.contains("b")) {
            try {
                // This uses the argument position, not params_position. Example: "d12b34" gives
                // the title "34", and text after the first b is kept even if more b's follow.
                String tabPositionTitle = mIntentPosition.substring(mIntentPosition.indexOf("b") + 1, mIntentPosition.length());
                mDropDownMenu.getDropDownMenuTab().setTabText(1, tabPositionTitle, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /***************************************RoomListAdapter.OnRoomItemClickListener***********************************************************************/

    @Override
    public void onRoomItemClicked(RoomBean roomBean) {
        // The detail page gets both the room id and its rent type.
        Navigator.toRoomDetail(getActivity(), roomBean.id, roomBean.rent_type);
    }

    /***************************************App生命周期 | 其他***********************************************************************/

    @Override
    public void onNewIntent(Intent intent) {
        //只处理关键词这部分
        Bundle bundle = intent.getExtras();
        // Rent type, price and filters stay as they are, while setSearchContent clears position
        // and coordinates. A missing search_text becomes an empty string.
        if (bundle != null) {
            mIntentSearchKeywords = bundle.getString("search_text", "");
            //处理搜索栏及Tab重置
            setSearchContent();
            //请求数据
            isRefresh = true;
            requestRooms();
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns true when an open menu was closed, so the host activity skips its own back
        // handling.
        if (mDropDownMenu != null && mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
            return true;
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            // When the fragment is shown again, filter data is fetched only if ConfigPrefs holds
            // no cached copy.
            if (StringUtils.isBlank(ConfigPrefs.getRoomFilterData())) {
                mPresenter.loadFilterData();
            }

            // Any open menu is dismissed when the fragment is shown again, and also in onPause.
            mDropDownMenu.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mDropDownMenu.dismiss();
    }

    /**
     * 城市变化，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityEvent event) {
        // Events without a city are ignored.
        if (event == null || event.cityBean == null) {
            return;
        }
        // All params and the keyword are cleared. Rooms for the new city, read from CityPrefs in
        // requestRooms, and fresh filter data are then loaded from page 1.
        resetRequestParams();
        // 加载筛选条件
        isRefresh = true;
        requestRoomsAndFilterData();

    }
}
