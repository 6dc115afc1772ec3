/*
 * Fills RoomAppointmentActivity's roomBean field by parsing the JSON string in the launching
 * intent's "roomBean" extra, using the SerializationService obtained through ARouter. Without that
 * service the field is left as it was and only an error is logged. In that case the activity's own
 * null checks on roomBean decide what the screen does.
 */
package com.eltera.customer.business.room_detail.appointment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.business.room.RoomBean;

public class RoomAppointmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomAppointmentActivity substitute = (RoomAppointmentActivity) target;
    if (null != serializationService) {
      substitute.roomBean = serializationService.parseObject(substitute.getIntent().getStringExtra("roomBean"), new TypeWrapper<RoomBean>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'roomBean' in class 'RoomAppointmentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
