/*
 * Fills BankCityListActivity's bankId from the intent's "bank_id" string extra when inject is
 * called with that activity.
 */
package com.eltera.customer.business.wallet.citylist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BankCityListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
        // The target is cast without a check, so only this activity may be passed in.
        BankCityListActivity substitute = (BankCityListActivity) target;
        // getStringExtra gives null when the extra is absent, and doBusiness then sends that null
        // as the bank id.
        substitute.bankId = substitute.getIntent().getStringExtra("bank_id");
    }
}
