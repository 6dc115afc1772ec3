/*
 * Links the search history screen to its presenter: the view receives hot keywords and stored
 * history, and the presenter declares the load, save, refresh and clear actions the view triggers,
 * answering back through the view.
 */
package com.eltera.customer.business.search.history;

import com.eltera.customer.data.db.model.SearchHistoryModel;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

import java.util.List;

/**
 * 展示历史搜索
 */
public class SearchHistoryContract {

    /**
     * 视图接口
     */
    public interface SearchHistoryView extends PresenterBound<SearchHistoryPresenterBase> {
        /**
         * 显示热点搜索
         */
        void onSearchHotDataResponseSuccess(List<String> keywords);

        /**
         * 刷新搜索历史
         */
        void refreshSearchHistory(List<SearchHistoryModel> data);
    }

    /**
     * 表示层
     */
    abstract static class SearchHistoryPresenterBase extends BasePresenter<SearchHistoryView> {

        /**
         * Fetches the hot keyword list; the result comes back through
         * onSearchHotDataResponseSuccess.
         */
        abstract void loadHotKeywords();

        /**
         * 保存关键词
         */
        abstract void saveKeyword(String searchKeywords);

        /**
         * 显示搜索历史
         */
        abstract void refreshHistory();

        /**
         * 清除历史记录
         */
        abstract void clearHistory();
    }

}
