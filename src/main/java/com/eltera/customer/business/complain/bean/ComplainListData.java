/*
 * Page of complaint list results: a total count, a page count and the ComplainListResp rows for
 * one page. The class is marked @Parcelable from com.baoyz.pg and extends BaseBean. Fields are
 * public and are also reachable through getters and setters, so both access paths read and change
 * the same state.
 */
package com.eltera.customer.business.complain.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

import java.util.List;

@Parcelable
public class ComplainListData extends BaseBean {
    public int count;
    public int pages;
    public List<ComplainListResp> list;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list also
     * show here.
     */
    public ComplainListData(int count, int pages, List<ComplainListResp> list) {
        this.count = count;
        this.pages = pages;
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

    public List<ComplainListResp> getList() {
        return list;
    }

    public void setList(List<ComplainListResp> list) {
        this.list = list;
    }

    /**
     * The list part uses the list's own toString, so a null list prints as "null".
     */
    @Override
    public String toString() {
        return "ComplainListData{" +
                "count=" + count +
                ", pages=" + pages +
                ", list=" + list +
                '}';
    }
}
