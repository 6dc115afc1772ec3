/*
 * Price filter section read from the stored filter JSON: a heading, a filter type, the preset
 * options and the top of the slider range.
 */
package com.eltera.customer.business.room.tab.price;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class TabPriceBean extends BaseBean {

    public String title;

    /**
     * Top of the slider range; TabPriceView replaces it with the filter data's max_price whenever
     * presets are present.
     */
    public Integer maxPrice = 30000;

    public String filter_type;

    public List<TabPriceChildBean> data;

    @Parcelable
    public static class TabPriceChildBean extends BaseBean {

        public String title;

        public String code;

        public boolean selected;

        public TabPriceChildBean(String title, String code) {
            this.title = title;
            this.code = code;
        }
    }
}
