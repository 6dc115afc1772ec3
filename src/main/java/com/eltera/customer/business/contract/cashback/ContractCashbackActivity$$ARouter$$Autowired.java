/*
 * Injects routed extras into ContractCashbackActivity: inject casts the target and copies the
 * "contract_id" intent extra into its contractId field.
 */
package com.eltera.customer.business.contract.cashback;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractCashbackActivity$$ARouter$$Autowired
    implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // A SerializationService is looked up on every inject call, although only a plain string extra
    // is read below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractCashbackActivity substitute = (ContractCashbackActivity) target;
    // getStringExtra yields null when the extra is missing or not a String, so contractId can be
    // null after injection.
    substitute.contractId = substitute.getIntent().getStringExtra("contract_id");
  }
}
