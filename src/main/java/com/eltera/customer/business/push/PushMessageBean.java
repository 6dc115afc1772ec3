/*
 * A serializable holder for one push message, with title, text, url, type and time all kept as
 * strings. toString prints every field.
 */
package com.eltera.customer.business.push;

import java.io.Serializable;

public class PushMessageBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 4134230289639495147L;
    public String title;
    public String text;
    public String url;
    public String type;
    public String time;

    @Override
    public String toString() {
        return "PushMessageBean{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                ", type='" + type + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

}
