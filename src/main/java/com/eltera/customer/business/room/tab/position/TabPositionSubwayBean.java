/*
 * Parcelable subway line holding its display name and the station names listed under it.
 */
package com.eltera.customer.business.room.tab.position;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class TabPositionSubwayBean extends BaseBean {
    public String subway_name;
    public List<String> data;
}
