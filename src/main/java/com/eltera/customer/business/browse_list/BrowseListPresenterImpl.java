/*
 * Reads the recently browsed rooms stored as JSON strings, decodes them into RoomBean objects and
 * hands the list to the attached view. The store is created in onCreate2, so onCreate2 must run
 * before loadRooms.
 */
package com.eltera.customer.business.browse_list;

import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.db.dao.BrowseListDao;
import com.eltera.lib.common.network.HttpError;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of Browse List page
 */
public class BrowseListPresenterImpl extends BrowseListContract.BrowseListPresenter {

  private BrowseListDao roomStore;

  @Override
  public void onCreate2() {
    super.onCreate2();
    roomStore = BrowseListDao.create(getAttachedContext());
  }

  @Override
  void loadRooms() {
    // No scheduler is applied, so the read and the decoding run synchronously on the thread that
    // calls loadRooms.
    Observable.create(new ObservableOnSubscribe<List<RoomBean>>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<List<RoomBean>> emitter) throws Exception {
        List<String> recentRoomJson = roomStore.listRecentRoomJson();
        List<RoomBean> data = new ArrayList<>();
        Gson gson = new Gson();
        for (String json : recentRoomJson) {
          RoomBean room;
          try {
            // Entries that fail to decode, or decode to null, are left out. For example, three
            // stored strings with one malformed yield a list of two rooms.
            room = gson.fromJson(json, RoomBean.class);
          } catch (Exception ex) {
            room = null;
            ex.printStackTrace();
          }
          if (room != null) {
            data.add(room);
          }
        }
        // Emits a single list, possibly empty; the view shows its empty state for an empty one.
        emitter.onNext(data);
      }
    }).subscribe(new BaseCallback() {

      @Override
      public void onNext(@NonNull Object o) {
        handleRooms((List<RoomBean>) o);
      }

      public void handleRooms(@NonNull List<RoomBean> data) {
        // If the view has detached, the result is dropped.
        if (getView() != null) {
          getView().showRooms(data);
        }
      }

      @Override
      protected void onHttpError(@NonNull HttpError httpError) {
        super.onHttpError(httpError);
        if (getView() != null) {
          getView().showError(httpError);
        }
      }
    });
  }
}
