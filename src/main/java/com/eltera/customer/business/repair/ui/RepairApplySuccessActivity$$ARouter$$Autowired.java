/*
 * Copies the success screen's order id from the launch Intent into successId when ARouter
 * injection runs.
 */
package com.eltera.customer.business.repair.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RepairApplySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepairApplySuccessActivity t = (RepairApplySuccessActivity)target;
    // Without the extra, successId keeps its current value, which is 0 by default.
    t.successId = t.getIntent().getIntExtra("REPAIR_SUCCESS_ID", t.successId);
  }
}
