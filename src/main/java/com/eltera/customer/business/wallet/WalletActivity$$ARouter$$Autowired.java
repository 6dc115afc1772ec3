/*
 * Copies the "is_tenant" intent extra into WalletActivity.isTenant when ARouter injects the
 * activity.
 */
package com.eltera.customer.business.wallet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WalletActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WalletActivity substitute = (WalletActivity)target;
    // The field's current value is the fallback, so a missing extra leaves isTenant as it was,
    // which is false unless set earlier.
    substitute.isTenant = substitute.getIntent().getBooleanExtra("is_tenant", substitute.isTenant);
  }
}
