/*
 * Serializable wrapper that stores the given CityBean reference in a public field from its
 * constructor; no null check is made.
 */
package com.eltera.customer.event;

import com.eltera.customer.business.city.CityBean;
import com.eltera.lib.common.annotation.Keep;

import java.io.Serializable;

/**
 * @ 文件描述：切换城市事件
 */
@Keep
public class CityEvent implements Serializable {
    private static final long serialVersionUID = -907930538696866920L;
    /** 城市数据 */
    public CityBean cityBean;

    public CityEvent(CityBean cityBean) {
        this.cityBean = cityBean;
    }
}
