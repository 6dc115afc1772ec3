/*
 * One page of the order list with the overall count and the page count; both are ints that read 0
 * when unset, and getList returns the held list itself.
 */
package com.eltera.customer.business.cleaning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of cleaning orders; pages is the total page count. The list may be null.
 */
public class CleaningListResp implements Serializable {
    private int count;
    private int pages;
    private List<CleaningRespListBean> list;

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

    public List<CleaningRespListBean> getList() {
        return list;
    }

    public void setList(List<CleaningRespListBean> list) {
        this.list = list;
    }
}
