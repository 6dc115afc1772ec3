/*
 * One filter group parsed from the cached filter JSON: title, filter_type ("orders" marks the sort
 * group) and child options, each with a code, title and selected flag.
 */
package com.eltera.customer.business.room.tab.filter;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

/**
 * 筛选-更多tab
 */
@Parcelable
public class TabFilterBean extends BaseBean {

    public static final String FILTER_ORDERS = "orders";

    public String title;
    public String filter_type;
    public List<TabFilterChildBean> data;

    @Parcelable
    public static class TabFilterChildBean extends BaseBean {
        public String code;
        public String title;
        public boolean selected;
    }
}
