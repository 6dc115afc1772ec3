/*
 * Sets CleaningApplySuccessActivity.successId from the launching intent's "CLEANING_SUCCESS_ID"
 * int extra.
 */
package com.eltera.customer.business.cleaning.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CleaningApplySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CleaningApplySuccessActivity substitute = (CleaningApplySuccessActivity)target;
    // When the extra is absent, the field keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.successId = substitute.getIntent().getIntExtra("CLEANING_SUCCESS_ID", substitute.successId);
  }
}
