/*
 * Fills the route arguments of BillPaySuccessActivity from the Intent that launched it. The "type"
 * extra is copied as a plain string. The "bill_info" extra is a serialized string, parsed into a
 * BillPayBean through the router's SerializationService.
 */
package com.eltera.customer.business.bill.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.business.bill.pay.bean.BillPayBean;

public class BillPaySuccessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BillPaySuccessActivity substitute = (BillPaySuccessActivity)target;
        substitute.billType = substitute.getIntent().getStringExtra("type");
        // Without a registered SerializationService the bill is not parsed and billInfo keeps its
        // previous value. In that case only an error is logged.
        if (null != serializationService) {
            substitute.billInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("bill_info"), new TypeWrapper<BillPayBean>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'bill_info' in class 'BillPaySuccessActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
