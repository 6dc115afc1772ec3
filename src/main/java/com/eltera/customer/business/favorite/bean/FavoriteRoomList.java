/*
 * Holds one page of favorite rooms: the page number, the total count and that page's RoomBean
 * list, with toString printing all three.
 */
package com.eltera.customer.business.favorite.bean;

import com.eltera.customer.business.room.RoomBean;

import java.io.Serializable;
import java.util.List;

public class FavoriteRoomList implements Serializable {
    /**
     * The fields are boxed Integers, so a missing value stays null rather than becoming zero.
     */
    public Integer current_page;
    public Integer total;
    public List<RoomBean> data;

    public FavoriteRoomList(Integer current_page, Integer total, List<RoomBean> data) {
        this.current_page = current_page;
        this.total = total;
        this.data = data;
    }

    @Override
    public String toString() {
        return "FavoriteRoomList{" +
                "current_page=" + current_page +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}
