/*
 * Fills RoomLocationActivity.room from the intent's "room" string extra. It parses the extra as a
 * RoomBean using the SerializationService that ARouter provides.
 */
package com.eltera.customer.business.map;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.business.room.RoomBean;

public class RoomLocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call and kept in the field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomLocationActivity substitute = (RoomLocationActivity)target;
    if (null != serializationService) {
      substitute.room = serializationService.parseObject(substitute.getIntent().getStringExtra("room"), new TypeWrapper<RoomBean>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'roomBean' in class 'RoomLocationActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
