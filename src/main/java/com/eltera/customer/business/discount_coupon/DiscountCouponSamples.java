/*
 * Builds an in-memory list of six fixed coupon beans for screens that need coupon data without a
 * server. getSampleCoupons loops over indices 1 through 6 and asks createSampleCoupon for each
 * one, so the list order matches the index. Each bean's amount is its index as a string, so
 * amounts run from "1" to "6"; every other field comes from the branch that the index falls into.
 */
package com.eltera.customer.business.discount_coupon;

import com.eltera.customer.business.discount_coupon.bean.DiscountCouponBean;

import java.util.ArrayList;

public class DiscountCouponSamples {
  public static ArrayList<DiscountCouponBean> getSampleCoupons() {
    ArrayList<DiscountCouponBean> coupons = new ArrayList<>();
    // The upper bound is exclusive, which gives exactly six coupons; raising it sends the extra
    // indices to the final else branch, which builds cash coupons.
    for (int i = 1; i < 7; i++) {
      coupons.add(createSampleCoupon(i));
    }
    return coupons;
  }

  /**
   * Indices 1 and 2 are cash coupons marked optimum. Index 3 is cash with couponId "2", so the
   * usable adapter's same-id rule keeps it from combining with the others. Index 4 is DISCOUNT, 5
   * is VOUCHER, and any other index falls through to cash.
   */
  private static DiscountCouponBean createSampleCoupon(int index) {
    DiscountCouponBean bean = new DiscountCouponBean();
    if (index == 1 || index == 2) {
      bean.amount = String.valueOf(index);
      bean.endDate = "2018-2-15";
      bean.billId = "2";
      bean.couponCode = "jklajfkjalddf";
      bean.couponDescription = "好好使用，不要浪费";
      bean.couponId = "1";
      bean.couponDetailId = "12";
      bean.couponName = "现金服务券";
      bean.couponType = "CASH";
      bean.startDate = "2018-1-16";
      bean.isOptimum = true;
    } else if (index == 3) {
      bean.amount = String.valueOf(index);
      bean.endDate = "2018-2-15";
      bean.billId = "2";
      bean.couponCode = "jklajfkjalddf";
      bean.couponDescription = "好好使用，不要浪费";
      bean.couponId = "2";
      bean.couponDetailId = "12";
      bean.couponName = "现金服务券";
      bean.couponType = "CASH";
      bean.startDate = "2018-1-16";
      bean.isOptimum = false;
    } else if (index == 4) {
      bean.amount = String.valueOf(index);
      bean.endDate = "2018-2-15";
      bean.billId = "2";
      bean.couponCode = "jklajfkjalddf";
      bean.couponDescription = "好好使用，不要浪费";
      bean.couponId = "1";
      bean.couponDetailId = "12";
      bean.couponName = "折扣服务券";
      bean.couponType = "DISCOUNT";
      bean.startDate = "2018-1-16";
      bean.isOptimum = false;
    } else if (index == 5) {
      bean.amount = String.valueOf(index);
      bean.endDate = "2018-2-15";
      bean.billId = "2";
      bean.couponCode = "jklajfkjalddf";
      bean.couponDescription = "好好使用，不要浪费";
      bean.couponId = "1";
      bean.couponDetailId = "12";
      bean.couponName = "现金代金券服务券";
      bean.couponType = "VOUCHER";
      bean.startDate = "2018-1-16";
      bean.isOptimum = false;
    } else {
      bean.amount = String.valueOf(index);
      bean.endDate = "2018-2-15";
      bean.billId = "2";
      bean.couponCode = "jklajfkjalddf";
      bean.couponDescription = "好好使用，不要浪费";
      bean.couponId = "1";
      bean.couponDetailId = "12";
      bean.couponName = "现金服务券";
      bean.couponType = "CASH";
      bean.isOptimum = false;
    }
    return bean;
  }
}
