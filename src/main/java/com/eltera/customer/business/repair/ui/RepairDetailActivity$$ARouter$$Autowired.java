/*
 * Copies the repair id and tab type from the launching intent's extras into a
 * RepairDetailActivity. When an extra is missing, the field keeps the value it already held, so
 * mType stays at its -1 default.
 */
package com.eltera.customer.business.repair.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepairDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RepairDetailActivity substitute = (RepairDetailActivity)target;
        substitute.mRepairId = substitute.getIntent().getIntExtra("REPAIR_DETAIL_ID", substitute.mRepairId);
        substitute.mType = substitute.getIntent().getIntExtra("REPAIR_DETAIL_TYPE", substitute.mType);
    }
}
