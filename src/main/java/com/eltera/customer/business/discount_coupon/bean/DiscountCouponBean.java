package com.eltera.customer.business.discount_coupon.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

/**
 * Parcelable through the com.baoyz.pg annotation. Dates and amount are kept as strings, so callers
 * parse and format them.
 */
@Parcelable
public class DiscountCouponBean extends BaseBean {
    public String couponName; //优惠券名字
    public String startDate; // 有效期开始日期
    public String endDate; // 有效期结束日期
    public String amount; // 优惠券面值
    public String feeType; // 优惠券形式
    public String useStatus; //优惠券使用状态
    public boolean isOptimum;
    public String couponType; // 优惠券类型
    public String couponDescription;//优惠券描述
    public String couponCode;
    public String remark;

    public String billId; //账单 ID
    public String couponId; // 优惠券 id
    public String userId; // 租客 id
    public String userType; // 用户身份
    public String couponDetailId;
}
