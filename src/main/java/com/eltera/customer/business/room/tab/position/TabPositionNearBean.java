/*
 * Parcelable group of nearby filter choices with a type, a title and child entries, each pairing a
 * code with the title shown in the list.
 */
package com.eltera.customer.business.room.tab.position;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class TabPositionNearBean extends BaseBean {

    public String filter_type;
    public String title;
    public List<TabPositionNearChildBean> data;

    @Parcelable
    public static class TabPositionNearChildBean extends BaseBean{
        public String code;
        public String title;
    }
}
