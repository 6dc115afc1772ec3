/*
 * Pairs the browse list view, which receives either a room list or an HttpError, with a presenter
 * whose loadRooms starts the load.
 */
package com.eltera.customer.business.browse_list;

import com.eltera.customer.business.room.RoomBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

/**
 * Contract of Browse list page
 */

public class BrowseListContract {

    public interface BrowseListView extends PresenterBound<BrowseListPresenter> {
        void showRooms(List<RoomBean> rooms);
        void showError(HttpError httpError);
    }

    /**
     * Package-private, so only classes in this package can call loadRooms.
     */
    abstract static class BrowseListPresenter extends BasePresenter<BrowseListView> {
        abstract void loadRooms();
    }
}
