/*
 * Carries one page of coupon results: the coupon list, a page total, a count and a link to the
 * coupon description, each with a plain getter and setter.
 */
package com.eltera.customer.business.discount_coupon.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class DiscountCouponResBean extends BaseBean {
    public int count;
    public int pages; // 总页数
    public String desc_url;//优惠券说明 url地址

    public List<DiscountCouponBean> list;

    /**
     * Stores the given list reference as is, with no copy or null check, so later changes to that
     * list show through getList.
     */
    public DiscountCouponResBean(int count, int pages, String desc_url, List<DiscountCouponBean> list) {
        this.count = count;
        this.pages = pages;
        this.desc_url = desc_url;
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getDesc_url() {
        return desc_url;
    }

    public void setDesc_url(String desc_url) {
        this.desc_url = desc_url;
    }

    public List<DiscountCouponBean> getList() {
        return list;
    }

    public void setList(List<DiscountCouponBean> list) {
        this.list = list;
    }
}
