/*
 * Models the home screen sections: each HomeDataBean holds a section type, header image, titles, a
 * more link and its child items with price and link. Both classes carry @Parcelable.
 */
package com.eltera.customer.business.home;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class HomeDataBean extends BaseBean {
    public int type = -1;
    public String model_img_url;
    public String title;
    public String subtitle;
    public String more_url;
    public List<HomeDataChildBean> data;

    @Parcelable
    public static class HomeDataChildBean extends BaseBean {

        public String title;
        public String subtitle;
        public String price;
        public String price_unit;
        public String url;
        public String img;

    }
}
