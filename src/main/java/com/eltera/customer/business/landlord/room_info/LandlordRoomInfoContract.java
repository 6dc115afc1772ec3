/*
 * Pairs the view and presenter roles for the room-info screen. The view receives either a list or
 * an HttpError. The presenter has one job, loadData, and both it and the presenter class are
 * package-private, so only this package implements or calls them.
 */
package com.eltera.customer.business.landlord.room_info;

import com.eltera.customer.business.landlord.room_info.bean.LandlordRoomInfoBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class LandlordRoomInfoContract {
    public interface LandlordRoomInfoView extends PresenterBound<LandlordRoomInfoPresenter> {
        void showList(List<LandlordRoomInfoBean> list);

        void showError(HttpError error);
    }

    static abstract class LandlordRoomInfoPresenter extends BasePresenter<LandlordRoomInfoView> {
        abstract void loadData();
    }
}
