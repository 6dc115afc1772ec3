/*
 * Pairs the search result view, which shows result groups or an error, with a presenter that runs
 * a keyword search and reports through that view.
 */
package com.eltera.customer.business.search.result;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

/**
 * 展示搜索结果
 */
public class SearchResultContract {

    public interface SearchResultView extends PresenterBound<SearchResultPresenterBase> {

        void showResults(List<SearchResultBean> data);

        void showError(HttpError error);
    }

    abstract static class SearchResultPresenterBase extends BasePresenter<SearchResultView> {

        abstract void search(String keyword);
    }
}
