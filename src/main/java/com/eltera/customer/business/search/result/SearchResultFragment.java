/*
 * Shows search results as titled sections in a list and forwards taps on them. performSearch
 * clears the list and asks the presenter to search; the presenter answers with showResults or
 * showError. A tapped item is posted as a SearchEvent.SearchResultEvent, which the search history
 * fragment turns into a new search.
 */
package com.eltera.customer.business.search.result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.event.SearchEvent;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.KeyboardUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultFragment extends BaseFragment<SearchResultPresenter> implements
        SearchResultContract.SearchResultView, SearchResultSection.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String keyword = "";

    private SectionedRecyclerViewAdapter sectionAdapter;


    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

        // Any change in the list's scroll state hides the soft keyboard.
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //滚动状态变化时，隐藏输入法
                KeyboardUtils.hideKeyboard(recyclerView);
            }

        });
        // Created here but only attached to the RecyclerView in showResults.
        sectionAdapter = new SectionedRecyclerViewAdapter();

    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {

    }

    public void performSearch(String searchKeywords) {

        // Blank input returns before the list is cleared, so current results stay on screen.
        if (StringUtils.isBlank(searchKeywords))
            return;

        this.keyword = searchKeywords.trim();

        // Clearing and notifying first empties the list while the request is in flight.
        sectionAdapter.removeAllSections();
        sectionAdapter.notifyDataSetChanged();
        //查询
        mPresenter.search(searchKeywords);
    }

    @Override
    public void showResults(List<SearchResultBean> dataList) {
        sectionAdapter.removeAllSections();
        // Groups whose data is null or empty get no section, so a response with two groups, one of
        // them empty, shows a single header.
        for (SearchResultBean bean : dataList) {
            if (bean.data != null && bean.data.size() > 0) {

                SearchResultSection section = new SearchResultSection(bean.title, bean.data);
                section.setOnItemClickListener(this);
                sectionAdapter.addSection(section);
            }
        }

        // Setting the adapter each time rebinds the list to the rebuilt sections.
        mRecyclerView.setAdapter(sectionAdapter);
    }

    @Override
    public void showError(HttpError error) {
        // Only network errors show a toast; other HTTP errors leave the cleared list without any
        // notice.
        if (error.isNetworkError()) {

            ToastUtils.showToast(getString(R.string.network_error), Gravity.CENTER);
        }
    }


    @Override
    public void onItemClick(String title) {
        EventBus.getDefault().post(new SearchEvent.SearchResultEvent(title));
    }
}
