/*
 * Serializable holder for one search keyword string, whose toString prints it in quotes, for
 * example SearchHistoryModel{keywords='sofa'}.
 */
package com.eltera.customer.data.db.model;

import java.io.Serializable;

public class SearchHistoryModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String keywords;

    @Override
    public String toString() {
        return "SearchHistoryModel{" +
                "keywords='" + keywords + '\'' +
                '}';
    }
}
