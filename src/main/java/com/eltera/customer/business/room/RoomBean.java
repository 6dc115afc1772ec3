/*
 * Holds the data for one rental room as public fields. Nested beans cover promotion, roommates,
 * surroundings, service features and facility entries, and nearby rooms are a list of RoomBeans of
 * the same shape. RoomBean and four of its five nested beans implement Serializable with fixed
 * serial version IDs. The few methods derive values from the raw fields: the whole-rent flag,
 * numeric coordinates that fall back to 0, and a one-line direction/area/floor summary.
 */
package com.eltera.customer.business.room;

import com.baoyz.pg.Parcelable;
import com.eltera.customer.R;
import com.eltera.customer.business.bean.CondBean;
import com.eltera.lib.common.bean.BaseBean;
import com.eltera.lib.common.util.AppContext;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {
    /**
     * A fixed ID keeps instances that were serialized before a compatible field change readable
     * afterwards.
     */
    private static final long serialVersionUID = -3954444357433781784L;
    public String id; // 房间ID
    public String name;
    public String title;
    public List<String> list_tags; // 房源列表标签
    public String list_pic;// 房间列表图
    public String pic;// 房间封面图
    public String url;// 跳转地址
    public String price;// 价格
    public String price_unit;// 价格单位
    public String area; // 房源面积
    public boolean can_appointment = true;//是否可以预约看房，默认为true
    public String page_type;// 页面类型
    public List<String> detail_pic;// 房间详情图
    public List<FacilityConfigBean> facility_config;// 房间配置
    public String direction; // 房源朝向
    /**
     * floor_num, floor_total_num, bedroom_num, parlor and has_3d are boxed types, so they stay
     * null when no value is set. Unboxing a null one throws a NullPointerException.
     */
    public Integer floor_num; // 楼层
    public Integer floor_total_num; // 总楼层
    public List<RoomMateBean> roommates;// 租客信息
    public Integer bedroom_num;// 卧室数量
    public Integer parlor;// 客厅数量
    public String status;// 房间状态
    public PromotionBean promotion_info;// 促销信息
    public String share_url;
    public String share_sub_title;
    public String share_icon;
    public String works_type;
    public String latitude;
    public String longitude;
    public String distance_to_nearest_subway; //最近地铁距离
    public String nearest_subway_title; //最近地铁标题
    public String nearest_subway_name;//最近地铁站名
    public Boolean has_3d; //能否开启3D看房
    public CondBean cond;
    public String panorama_url; // 全景地址
    public String rent_type;
    public String rent_type_label; // 1 为整租
    public String payment_type; // 押金文案
    public String payment_type_url;// 押金跳转地址
    public SuiteAmbitusBean suite_ambitus;
    public List<ServiceInfo> service_info; // 服务特色
    public String order_phone;
    public List<RoomBean> nearby_house; //附近房源
    /**
     * Checks rent_type_label, not rent_type. A null or any other value gives false.
     */
    public boolean isRentEntire() {
        return "1".equals(rent_type_label);
    }

    /**
     * A null or malformed string makes parseDouble throw; the stack trace is printed and the
     * finally block substitutes 0. So "31.2" gives 31.2, and null or "abc" give 0.0.
     */
    public double getLatitude() {
        Double latitude = null;
        try {
            latitude = Double.parseDouble(this.latitude);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (latitude == null) {
                latitude = Double.valueOf(0);
            }
        }
        return latitude;
    }

    /**
     * Same parsing and fallback to 0 as getLatitude.
     */
    public double getLongitude() {
        Double longitude = null;
        try {
            longitude = Double.parseDouble(this.longitude);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (longitude == null) {
                longitude = Double.valueOf(0);
            }
        }
        return longitude;
    }

    /**
     * Direction 南, area 20 and floors 3 and 6 give "南 | 20 | 3/6" followed by the room_list_floor
     * string. Null fields appear as the text "null".
     */
    public String getDirectionAreaFloorInfo() {
        return direction + " | " + area + " | " + floor_num + "/" + floor_total_num + AppContext.getContext().getString(R.string.room_list_floor);
    }
    
    /**
     * Unlike the other nested beans, this one extends BaseBean and carries the Parcelable
     * annotation instead of implementing Serializable.
     */
    @Parcelable
    public static class PromotionBean extends BaseBean {
        public String promotion_title;//促销标题
        public String promotion_price; //促销价格
        public String promotion_price_title; //促销活动价格文案
        public String promotion_url; //跳转地址
        public String promotion_desc;//促销描述
        public String promotion_type;//促销类型
        public String bg_color; //背景色
        public String font_color; // 字体色
    }

    public static class RoomMateBean implements Serializable {
        private static final long serialVersionUID = 307214827601448137L;
        public String gender;//租客性别
        public String area;//租客面积
        public String id;//租客id
        public String status;//状态
        public Boolean can_jump;
        public String price;
        public String roomName;

        /**
         * isMan and isWoman compare gender with the literal characters 男 and 女. Any other value,
         * including null, makes both return false.
         */
        public boolean isMan() {
            return "男".equals(gender);
        }

        public boolean isWoman() {
            return "女".equals(gender);
        }


    }

    public static class SuiteAmbitusBean implements Serializable {
        private static final long serialVersionUID = 3057725220357110242L;
        public String suite;//套内面积
        public String travel;//通勤距离
    }

    public static class ServiceInfo implements Serializable {
        private static final long serialVersionUID = -1536796176037329841L;
        public String icon;//图标
        public String title;//标题
        public String describe;//描述
    }

    public static class FacilityConfigBean implements Serializable {
        private static final long serialVersionUID = 2463385974564642778L;
        public String icon; //图标url
        public String url; //跳转到哪里url
        public String title; //标题
    }
}
