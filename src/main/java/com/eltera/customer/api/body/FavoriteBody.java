/*
 * Wraps a list of room ids for a favorites request.
 */
package com.eltera.customer.api.body;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

/**
 * 收藏body.
 */
@Parcelable
public class FavoriteBody extends BaseBean {


    public List<String> room_ids;

    /**
     * Keeps the caller's list by reference, so later edits to it show up in the body.
     */
    public FavoriteBody(List<String> mIds) {
        this.room_ids = mIds;
    }
}
