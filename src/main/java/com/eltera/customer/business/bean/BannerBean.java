/*
 * Serializable holder for one banner entry. Its public fields cover the name, image, sort order,
 * page type, URL, works type, a nested CondBean condition, a title and a second text. toString
 * prints every field in a fixed order and quotes the string values.
 */
package com.eltera.customer.business.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    /**
     * A fixed serial version lets stored or passed instances deserialize as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -6023821502607005004L;
    public String name;
    public String images;
    public int sort;
    public String page_type;
    public String url;
    public String works_type;
    public CondBean cond;
    public String title;
    public String second;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BannerBean{");
        sb.append("name='").append(name).append('\'');
        sb.append(", images='").append(images).append('\'');
        sb.append(", sort=").append(sort);
        sb.append(", page_type='").append(page_type).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", works_type='").append(works_type).append('\'');
        // Uses CondBean's inherited Object.toString, or prints null when no condition is set.
        sb.append(", cond=").append(cond);
        sb.append(", title='").append(title).append('\'');
        sb.append(", second='").append(second).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
