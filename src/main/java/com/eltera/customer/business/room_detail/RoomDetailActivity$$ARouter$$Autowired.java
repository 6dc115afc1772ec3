/*
 * Copies two string extras from the launching intent into a RoomDetailActivity's roomId and
 * rentType fields when inject is called with that activity.
 */
package com.eltera.customer.business.room_detail;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class RoomDetailActivity$$ARouter$$Autowired
    implements ISyringe
{
    @Override public void inject(Object target)
    {
        // Any other target throws ClassCastException; a missing key makes getStringExtra return
        // null.
        RoomDetailActivity $t = (RoomDetailActivity) target;
        // Plain string extras, from NavigationHelper's withString or a link's query.
        $t.roomId = $t.getIntent().getStringExtra("id");
        $t.rentType = $t.getIntent().getStringExtra("rent_type");
    }
}
