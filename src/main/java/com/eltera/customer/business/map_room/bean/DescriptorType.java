package com.eltera.customer.business.map_room.bean;

/**
 * Chooses the marker layout. The three community kinds share one layout and differ by state 0, 1
 * or 2.
 */
public enum DescriptorType {

    DISTRICT(),             //区域
    BUSINESS(),             //商圈
    COMMUNITY_NOR(),        //小区(正常)
    COMMUNITY_ED(),         //小区
    COMMUNITY_CUR(),        //小区(当前)

}
