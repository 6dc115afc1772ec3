/*
 * Holds one serializable message. In the list code, only content and created_at are used, and the
 * presenter may create an empty instance for the system entry.
 */
package com.eltera.customer.business.message;

import com.eltera.customer.business.bean.CondBean;

import java.io.Serializable;

public class MessageItemBean implements Serializable {

    private static final long serialVersionUID = 4268964649958607661L;

    public String url;
    public String source_id;
    public String works_type;
    public String page_type;
    public CondBean cond;
    public String id;
    public String type;
    public String content;
    public boolean is_read;
    public String created_at;
    public String title;
}
