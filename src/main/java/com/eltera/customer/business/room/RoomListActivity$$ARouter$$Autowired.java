/*
 * Copies the rent_type, search_text and position string extras from the activity's current intent
 * into RoomListActivity's fields. A missing extra leaves its field null.
 */
package com.eltera.customer.business.room;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomListActivity substitute = (RoomListActivity)target;
    substitute.rentType = substitute.getIntent().getStringExtra("rent_type");
    substitute.searchText = substitute.getIntent().getStringExtra("search_text");
    substitute.position = substitute.getIntent().getStringExtra("position");
  }
}
