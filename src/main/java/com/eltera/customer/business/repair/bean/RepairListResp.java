/*
 * Holds one page of repair orders: a count, a page total and a list of RepairListRespListBean
 * entries, all stored as received.
 */
package com.eltera.customer.business.repair.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of repair orders; pages is the total page count. The list may be null.
 */
public class RepairListResp implements Serializable {
    /**
     * Nothing ties count or pages to the list's size, so a page may hold fewer entries than count.
     */
    private int count;
    private int pages;
    private List<RepairListRespListBean> list;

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

    public List<RepairListRespListBean> getList() {
        return list;
    }

    public void setList(List<RepairListRespListBean> list) {
        this.list = list;
    }
}
