/*
 * Carries the option data for the room list filter tabs as public fields typed with the tab bean
 * classes: quick tags, prices, districts, nearby, subways and rent types. max_price is 30000
 * unless another value is assigned.
 */
package com.eltera.customer.business.room;

import com.baoyz.pg.Parcelable;
import com.eltera.customer.business.room.tab.filter.TabFilterBean;
import com.eltera.customer.business.room.tab.position.TabPositionDistrictBean;
import com.eltera.customer.business.room.tab.position.TabPositionNearBean;
import com.eltera.customer.business.room.tab.position.TabPositionSubwayBean;
import com.eltera.customer.business.room.tab.price.TabPriceBean;
import com.eltera.customer.business.room.tab.rent.TabRentBean;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class RoomFilterDataBean extends BaseBean {
    public int max_price=30000;//最大价格
    public List<TabFilterBean> quick_tags;//快速筛选
    public TabPriceBean prices;//价格
    /**
     * areas, near_by and subways all use the position-tab bean types.
     */
    public List<TabPositionDistrictBean> areas;
    public TabPositionNearBean near_by;
    public List<TabPositionSubwayBean> subways;
    public TabRentBean rent_types;//租住类型
}
