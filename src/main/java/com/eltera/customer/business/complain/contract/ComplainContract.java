/*
 * Declares the complaint presenter and the view callbacks it reports to. ComplainPresenter offers
 * four loads: the list by page, the detail by id, the categories, and order creation. Each view
 * interface receives the success and failure callbacks of one of these loads. A view that needs
 * both category and order results can extend ComplainBaseView, which joins those two interfaces.
 */
package com.eltera.customer.business.complain.contract;

import com.eltera.customer.business.complain.bean.ComplainCategoryResp;
import com.eltera.customer.business.complain.bean.ComplainDeitailData;
import com.eltera.customer.business.complain.bean.ComplainListData;
import com.eltera.customer.business.complain.bean.CreateComplainOrderReq;
import com.eltera.customer.business.complain.bean.CreateComplainOrderResp;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

import java.util.List;

public class ComplainContract {

    /**
     * Bound to the raw PresenterBound type, so any view can attach. The implementation picks
     * callbacks by checking which interface the view implements.
     */
    public static abstract class ComplainPresenter extends BasePresenter<PresenterBound> {
        public abstract void loadComplainList(int page);

        public abstract void loadComplainDetail(int complainId);

        public abstract void loadCategories();

        public abstract void createComplainOrder(CreateComplainOrderReq complainOrderReq);

    }

    public static interface ComplainListView extends PresenterBound<ComplainPresenter> {
        void showComplainList(ComplainListData data);

        /**
         * Unlike the other failure callbacks, this one also receives the business code of the
         * error.
         */
        void onListFailed(String businessCode, String message);
    }

    public static interface ComplainDetailView extends PresenterBound<ComplainPresenter> {

        void showDetail(ComplainDeitailData data);

        void onDetailFailed(String message);

    }


    public static interface CreateOrderView extends PresenterBound<ComplainPresenter> {

        void onOrderCreated(CreateComplainOrderResp resp);

        void onOrderFailed(String message);
    }

    public static interface ComplainCategoryView extends PresenterBound<ComplainPresenter> {

        void showCategories(List<ComplainCategoryResp> categories);

        void onCategoriesFailed(String message);
    }

    public static abstract class ComplainBaseView implements ComplainCategoryView ,CreateOrderView{

    }
}
