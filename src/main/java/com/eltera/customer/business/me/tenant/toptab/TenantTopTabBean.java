/*
 * Holds one serializable top tab: title is the label, icon is the image URI the adapter loads, and
 * url is opened and matched for analytics on click.
 */
package com.eltera.customer.business.me.tenant.toptab;

import java.io.Serializable;

public class TenantTopTabBean implements Serializable {

    private static final long serialVersionUID = -9168072917003894643L;

    public String title;
    public String icon;
    public String url;

    @Override
    public String toString() {
        return "TenantTopTabBean{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
