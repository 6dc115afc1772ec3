/*
 * Serializable object holding a search keyword from its constructor. Its static nested
 * SearchResultEvent has its own keyword field, extends BaseBean instead, carries the com.baoyz.pg
 * Parcelable annotation, and needs no outer instance.
 */
package com.eltera.customer.event;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.annotation.Keep;
import com.eltera.lib.common.bean.BaseBean;

import java.io.Serializable;

/**
 * @ 文件描述：搜索事件
 */
@Keep
public class SearchEvent implements Serializable {
    private static final long serialVersionUID = -7180945245346904749L;
    /** 搜索关键字 */
    public String searchKeywords;

    public SearchEvent(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    @Parcelable
    public static class SearchResultEvent extends BaseBean {
        public String searchKeywords;

        public SearchResultEvent(String searchKeywords) {
            this.searchKeywords = searchKeywords;
        }
    }
}
