/*
 * Rent-type filter section from the stored filter JSON: a heading, a filter type and the
 * selectable options.
 */
package com.eltera.customer.business.room.tab.rent;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class TabRentBean extends BaseBean {

    public String title;

    public String filter_type;

    public List<TabRentChildBean> data;

    @Parcelable
    public static class TabRentChildBean extends BaseBean {

        private static final long serialVersionUID = -7855022091219394699L;

        public String title;

        public String code;

        /**
         * View state, set by TabRentView from the initial code or from a tap.
         */
        public boolean selected;

    }
}
