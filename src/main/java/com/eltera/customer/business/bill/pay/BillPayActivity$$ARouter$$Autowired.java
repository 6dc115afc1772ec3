/*
 * Fills BillPayActivity's billType and billId from the launching intent's "type" and "id" string
 * extras for ARouter autowiring. It looks up the registered SerializationService first, and inject
 * must run before either field is read.
 */
package com.eltera.customer.business.bill.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillPayActivity substitute = (BillPayActivity)target;
    substitute.billType = substitute.getIntent().getStringExtra("type");
    substitute.billId = substitute.getIntent().getStringExtra("id");
  }
}
