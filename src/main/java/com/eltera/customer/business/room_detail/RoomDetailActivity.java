/*
 * Shows one room. doBusiness asks the presenter for the room and, for a signed-in user, for its
 * favourite state, and the presenter answers through the RoomDetailView callbacks.
 * requestRoomsSuccess rebuilds the content list from the room's sections and enables the
 * appointment button when the room allows it. The favourite flag lives only here. Only the
 * presenter's success callbacks change it, never the click itself, and showFavorite mirrors it on
 * the button. The position cell's map follows the activity's resume, pause and destroy.
 */
package com.eltera.customer.business.room_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.business.room_detail.config.RoomConfigCell;
import com.eltera.customer.business.room_detail.header.RoomDetailHeaderCell;
import com.eltera.customer.business.room_detail.position.RoomPositionCell;
import com.eltera.customer.business.room_detail.recommend.RoomRecommendCell;
import com.eltera.customer.business.room_detail.roominfo.RoomInfoCell;
import com.eltera.customer.business.room_detail.service.RoomServiceCell;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.ToastUtils;

/**
 * Room detail (/customer/room/detail, route params "id" and "rent_type"): the header, roommates,
 * configuration, services, position and nearby rooms, with a favourite toggle and the viewing
 * appointment at the bottom.
 */
@Route(path = "/customer/room/detail")
public class RoomDetailActivity extends BaseActivity<RoomDetailPresenter> implements RoomDetailContract.RoomDetailView {

    private LinearLayout mLlContent;
    private TextView mTvFavorite;
    private TextView mTvAppointment;

    @Autowired(name = "id")
    String roomId;
    @Autowired(name = "rent_type")
    String rentType;
    /**
     * Null until the first successful load; the appointment click does nothing while it is null.
     */
    private RoomBean room;
    /**
     * Starts false and is set only by the presenter callbacks; each change must be followed by
     * showFavorite to reach the button.
     */
    private boolean favorite;
    /**
     * Set only when a loaded room has a suite_ambitus section; the lifecycle methods skip the map
     * while it is null.
     */
    private RoomPositionCell positionCell;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_room_detail;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.room_detail));
        mLlContent = findViewById(R.id.ll_content);
        mTvFavorite = findViewById(R.id.tv_favorite);
        mTvAppointment = findViewById(R.id.tv_appointment);
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        mTvFavorite.setOnClickListener(clicks);
        mTvAppointment.setOnClickListener(clicks);
        // Stays disabled until a loaded room allows booking, so no appointment tap can come before
        // room is set.
        mTvAppointment.setEnabled(false);
        // Draws the initial not-favourite state before any answer arrives.
        showFavorite();
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        mPresenter.loadRoom(roomId, rentType);
        // A guest has no favourites, so the state is requested only after login; otherwise the
        // button stays off.
        if (UserPrefs.isLoggedIn()) {
            mPresenter.loadFavoriteState(roomId);
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_favorite:
                // The click only sends a request, and favorite changes when onFavoriteSuccess or
                // onFavoriteCancelSuccess arrives. A failed request therefore leaves the button as
                // it was, with a toast.
                if (!UserPrefs.isLoggedIn()) {
                    CustomerRouter.openLogin(this);
                } else if (favorite) {
                    mPresenter.cancelFavorite(roomId);
                } else {
                    mPresenter.addFavorite(roomId);
                }
                break;
            case R.id.tv_appointment:
                if (room != null) {
                    // Hands the whole loaded RoomBean to the appointment screen as the "roomBean"
                    // object.
                    ARouter.getInstance().build("/customer/appointment").withObject("roomBean", room).navigation(this);
                }
                break;
        }
    }

    private void showFavorite() {
        mTvFavorite.setSelected(favorite);
        mTvFavorite.setText(favorite ? R.string.room_detail_favorite_on : R.string.room_detail_favorite_off);
    }

    @Override
    public void requestRoomsSuccess(RoomBean room) {
        this.room = room;
        // Clears the previous sections so a repeated load does not append duplicates. The header
        // is always added; each other section is added only when its data is non-null and, for
        // lists, non-empty.
        mLlContent.removeAllViews();
        RoomDetailHeaderCell header = new RoomDetailHeaderCell(this);
        header.bindData(room);
        mLlContent.addView(header);
        if (room.roommates != null && room.roommates.size() > 0) {
            mLlContent.addView(new RoomInfoCell().createView(mLlContent, room));
        }
        if (room.facility_config != null && room.facility_config.size() > 0) {
            mLlContent.addView(new RoomConfigCell().createView(mLlContent, room.facility_config));
        }
        if (room.service_info != null && room.service_info.size() > 0) {
            mLlContent.addView(new RoomServiceCell().createView(mLlContent, room.service_info));
        }
        if (room.suite_ambitus != null) {
            // Kept in a field so the lifecycle callbacks can drive its map.
            positionCell = new RoomPositionCell();
            mLlContent.addView(positionCell.createView(mLlContent, room));
        }
        if (room.nearby_house != null && room.nearby_house.size() > 0) {
            mLlContent.addView(new RoomRecommendCell().createView(mLlContent, room.nearby_house));
        }
        // A room that cannot be booked keeps the button disabled, even after a reload of a room
        // that could be booked before.
        mTvAppointment.setEnabled(room.can_appointment);
    }

    @Override
    public void requestRoomsFailure(HttpError error) {
        ToastUtils.show(error.description);
    }

    @Override
    public void onFavoriteStateRspSuccess(RoomFavoriteStateBean bean) {
        favorite = bean.is_collect;
        showFavorite();
    }

    @Override
    public void onFavoriteSuccess() {
        favorite = true;
        showFavorite();
    }

    @Override
    public void onFavoriteFail(HttpError error) {
        ToastUtils.show(error.description);
    }

    @Override
    public void onFavoriteCancelSuccess() {
        favorite = false;
        showFavorite();
    }

    @Override
    public void onFavoriteCancelFail(HttpError error) {
        ToastUtils.show(error.description);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map gets lifecycle calls only after a room with a position has been shown.
        if (positionCell != null) positionCell.resumeMap();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (positionCell != null) positionCell.pauseMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (positionCell != null) positionCell.destroyMap();
    }
}
