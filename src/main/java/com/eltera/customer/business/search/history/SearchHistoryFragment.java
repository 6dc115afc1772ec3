/*
 * Shows hot search keywords and saved search history as two tag clouds, and turns a tap on any tag
 * into a search. After the presenter is attached, doBusiness asks it for both lists, which come
 * back through onSearchHotDataResponseSuccess and refreshSearchHistory. startSearch posts a
 * SearchEvent on the default EventBus and has the presenter save the keyword, after which the
 * presenter pushes the refreshed history back. Keywords picked elsewhere arrive as EventBus events
 * handled on the main thread.
 */
package com.eltera.customer.business.search.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.data.db.model.SearchHistoryModel;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.event.SearchEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.util.KeyboardUtils;
import com.eltera.lib.common.util.ListUtils;
import com.eltera.lib.common.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 搜索历史及搜索热点
 */
@EventBusRegistered
public class SearchHistoryFragment extends BaseFragment<SearchHistoryPresenter> implements
        SearchHistoryContract.SearchHistoryView {

    @BindView(R.id.ll_search_hot)
    LinearLayout mLlSearchHot;
    @BindView(R.id.flowLayout_hot)
    TagFlowLayout mFlowLayoutHot;
    @BindView(R.id.ll_search_history)
    LinearLayout mLlSearchHistory;
    @BindView(R.id.flowLayout_history)
    TagFlowLayout mFlowLayoutHistory;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * Kept so refreshSearchHistory can call notifyDataChanged after the list contents change.
     */
    private TagAdapter mSearchHistoryTagAdapter;
    /**
     * The history adapter was given this same instance and its getView reads from it, so refresh
     * it in place rather than reassigning the field.
     */
    private List<SearchHistoryModel> mSearchHistoryList = new ArrayList<>();

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

        View view = getView();
        if (view != null) {
            // Hides the soft keyboard on a touch of the root view; returning false leaves the
            // event unconsumed for normal handling.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //在触摸事件时，隐藏输入法
                    KeyboardUtils.hideKeyboard(v);
                    return false;
                }
            });
        }
        //搜索历史
        mFlowLayoutHistory.setAdapter(mSearchHistoryTagAdapter = new TagAdapter<SearchHistoryModel>(mSearchHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryModel model) {
                TextView tv = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_search_flowlayout, mFlowLayoutHot, false);
                tv.setText(mSearchHistoryList.get(position).keywords);
                return tv;
            }
        });
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Re-runs a past search; the analytics value joins the cached city name and the
                // keyword with an underscore, so city Lyon and keyword tea give Lyon_tea.
                startSearch(mSearchHistoryList.get(position).keywords);

                Map<String, String> map = new HashMap<>();
                map.put("searchContent", CityPrefs.getCachedCityName() + "_" + mSearchHistoryList.get(position).keywords);
                dealEventUM("search_history",map);
                return true;
            }
        });
    }

    @OnClick(R.id.tv_clear)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                mPresenter.clearHistory();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {
        // Both requests are issued together; hot keywords arrive later from the network, while the
        // presenter reads history directly from its DAO.
        mPresenter.loadHotKeywords();
        mPresenter.refreshHistory();
    }

    @Override
    public void onSearchHotDataResponseSuccess(final List<String> keywords) {

        ListUtils.ensureNotNull(keywords);
        // With an empty list the hot section's visibility is left as it was, and no adapter or
        // click listener is set.
        if (keywords.size() > 0) {
            mLlSearchHot.setVisibility(View.VISIBLE);

            //搜索热点
            mFlowLayoutHot.setAdapter(new TagAdapter<String>(keywords) {
                @Override
                public View getView(FlowLayout parent, int position, String keyword) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.item_search_flowlayout, mFlowLayoutHot, false);
                    tv.setText(keyword);
                    return tv;
                }
            });
            mFlowLayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    startSearch(keywords.get(position));

                    Map<String, String> map = new HashMap<>();
                    map.put("searchContent", CityPrefs.getCachedCityName() + "_" + keywords.get(position));
                    dealEventUM("search_hot",map);
                    return true;
                }
            });
        }
    }

    /**
     * Shared by tag taps and result-item events; it posts the SearchEvent first, then stores the
     * keyword, which also refreshes the visible history.
     */
    private void startSearch(String searchKeywords) {
        // 发送到搜索结果页
        EventBus.getDefault().post(new SearchEvent(searchKeywords));

        // 保存搜索历史
        mPresenter.saveKeyword(searchKeywords);
    }

    @Override
    public void refreshSearchHistory(List<SearchHistoryModel> data) {

        // An empty list only hides the history section; the backing list keeps its previous
        // entries.
        if (data.size() > 0) {
            mLlSearchHistory.setVisibility(View.VISIBLE);

            mSearchHistoryList.clear();
            mSearchHistoryList.addAll(data);
            mSearchHistoryTagAdapter.notifyDataChanged();
        } else {
            mLlSearchHistory.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent.SearchResultEvent event) {
        // Posted when a result item is tapped; null events and blank keywords are ignored,
        // otherwise the keyword goes through startSearch like a tag tap.
        if (event != null && !StringUtils.isBlank(event.searchKeywords)) {
            startSearch(event.searchKeywords);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
        // Saves any non-blank keyword carried by a SearchEvent, whichever component posted it; a
        // blank keyword returns before the presenter is called.
        String searchKeywords = event.searchKeywords;
        if (StringUtils.isBlank(searchKeywords)) {
            return;
        }
        //保存搜索记录
        mPresenter.saveKeyword(searchKeywords);
    }
}
