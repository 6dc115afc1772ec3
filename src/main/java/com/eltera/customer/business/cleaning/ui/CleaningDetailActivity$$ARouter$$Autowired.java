/*
 * Copies the two integer intent extras into CleaningDetailActivity when inject runs, using each
 * field's current value as the default.
 */
package com.eltera.customer.business.cleaning.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CleaningDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CleaningDetailActivity substitute = (CleaningDetailActivity) target;
    // A missing extra leaves the field unchanged, so mType stays -1 unless the caller passes it.
    substitute.mCleaningId = substitute.getIntent().getIntExtra("CLEANING_DETAIL_ID", substitute.mCleaningId);
    substitute.mType = substitute.getIntent().getIntExtra("CLEANING_DETAIL_TYPE", substitute.mType);
  }
}
