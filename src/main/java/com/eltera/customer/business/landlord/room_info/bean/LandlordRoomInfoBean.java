/*
 * Parcelable data holder for a status, id, number and address, together with the list of child
 * room entries that belong to it.
 */
package com.eltera.customer.business.landlord.room_info.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class LandlordRoomInfoBean extends BaseBean {

    public String status;
    public String id;
    public String number;  //门牌号
    public String address;

    public List<LandlordRoomInfoChildBean> rooms;
}
