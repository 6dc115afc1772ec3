/*
 * One entry of the rooms list in LandlordRoomInfoBean: its status, code, gender and age, all kept
 * as strings.
 */
package com.eltera.customer.business.landlord.room_info.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class LandlordRoomInfoChildBean extends BaseBean {


    public String status;
    public String code; // 房间号
    public String gender;
    public String age;

}
