/*
 * When ARouter injects ContractPaymentScheduleActivity, this copies the intent's "contract_id"
 * string extra into contractId, so the field becomes null when that extra is absent. The
 * activity's getIntentExtras also writes contractId, from an int extra under EXTRA_DATA.
 */
package com.eltera.customer.business.contract.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractPaymentScheduleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractPaymentScheduleActivity substitute = (ContractPaymentScheduleActivity)target;
    // The cast assumes the target is always a ContractPaymentScheduleActivity; any other object
    // throws ClassCastException.
    substitute.contractId = substitute.getIntent().getStringExtra("contract_id");
  }
}
