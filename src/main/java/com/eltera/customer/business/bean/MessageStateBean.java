/*
 * BaseBean subclass holding a single integer count, marked with @Parcelable.
 */
package com.eltera.customer.business.bean;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class MessageStateBean extends BaseBean {
    public int count;
}
