/*
 * Holds one page of the paginated room list response: the rooms in data plus page numbers, page
 * URLs, page size, item range and total count.
 */
package com.eltera.customer.business.room;

import java.io.Serializable;
import java.util.List;

/**
 * 房源列表页面的实体
 */
public class RoomListBean implements Serializable {
    private static final long serialVersionUID = -398675985507268915L;


    public Integer current_page;
    public Integer last_page = 0;
    public List<RoomBean> data;
    public String next_page_url;
    public String prev_page_url;
    public Integer per_page;
    public Integer from;
    public Integer to;
    public Integer total;
    public String path;
}
