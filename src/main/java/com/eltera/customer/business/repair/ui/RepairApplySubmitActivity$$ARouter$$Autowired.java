/*
 * Reads the launch Intent of RepairApplySubmitActivity into its two injected fields, implementing
 * ARouter's ISyringe. The category id is copied as an int. The init data arrives as a string extra
 * and becomes a RepairInitDataResp through the app's SerializationService, which is looked up
 * again on every inject call.
 */
package com.eltera.customer.business.repair.ui;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eltera.customer.business.repair.bean.RepairInitDataResp;

public class RepairApplySubmitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepairApplySubmitActivity t = (RepairApplySubmitActivity)target;
    // Passing the field's current value as the default keeps -1 when the extra is absent.
    t.categoryId = t.getIntent().getIntExtra("KEY_PATH_APPLY_CATEGORY_ID", t.categoryId);
    if (null != serializationService) {
    t.initData = serializationService.parseObject(t.getIntent().getStringExtra("KEY_PATH_APPLY_CATEGORY_DATA"), new TypeWrapper<RepairInitDataResp>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mInitData' in class 'RepairApplySubmitActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
