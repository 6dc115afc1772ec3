/*
 * Parcelable district holding its display name and the detail strings listed under it in the right
 * column.
 */
package com.eltera.customer.business.room.tab.position;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class TabPositionDistrictBean extends BaseBean {

    private static final long serialVersionUID = -8643165836701319677L;

    public String area_name;
    public List<String> data;
}
