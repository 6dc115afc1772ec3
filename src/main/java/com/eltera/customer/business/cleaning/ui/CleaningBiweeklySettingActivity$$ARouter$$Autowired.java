/*
 * Restores CleaningBiweeklySettingActivity.biweeklyStatus by parsing the
 * "KEY_BIWEEKLY_SETTING_DATA" string extra into a CleaningBiweeklyStatusResp. The parsing goes
 * through whatever SerializationService ARouter provides.
 */
package com.eltera.customer.business.cleaning.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyStatusResp;

public class CleaningBiweeklySettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CleaningBiweeklySettingActivity substitute = (CleaningBiweeklySettingActivity)target;
    // With no service available, the field is left unchanged and only an error is logged.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full target type to the parser.
      substitute.biweeklyStatus = serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_BIWEEKLY_SETTING_DATA"), new TypeWrapper<CleaningBiweeklyStatusResp>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'CleaningBiweeklySettingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
