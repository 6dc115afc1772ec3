/*
 * Serializable holder for one left-column label; the view compares this text against its string
 * resources to decide which mode was tapped.
 */
package com.eltera.customer.business.room.tab.position;

import java.io.Serializable;

public class TabPositionLeftBean implements Serializable{

    private static final long serialVersionUID = -9067773522976877782L;
    public String left;

    public TabPositionLeftBean(String left) {
        this.left = left;
    }

    @Override
    public String toString() {
        return "TabPositionLeftBean{" +
                "left='" + left + '\'' +
                '}';
    }
}
