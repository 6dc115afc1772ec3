/*
 * One titled group of result strings returned by the search request.
 */
package com.eltera.customer.business.search.result;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {

    private static final long serialVersionUID = -6898812581636476561L;

    public List<String> data;

    public String title;
}
