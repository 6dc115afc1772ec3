/*
 * Holds one notification. NotificationAdapter shows title, and TenantNotificationCell opens
 * task_url when the row is tapped.
 */
package com.eltera.customer.business.me.tenant.notification;

import com.baoyz.pg.Parcelable;
import com.eltera.lib.common.bean.BaseBean;

@Parcelable
public class TenantNotificationBean extends BaseBean {
    public String title;
    public String desc;
    public String task_url;
}
