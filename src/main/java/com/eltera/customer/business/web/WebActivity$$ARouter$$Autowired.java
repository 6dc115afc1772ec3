/*
 * Fills WebActivity.webParams from the intent's "webParams" string extra, asking ARouter for a
 * SerializationService to turn that text into a WebParams.
 */
package com.eltera.customer.business.web;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // Without a registered service the field is left untouched, so the activity keeps a null
    // webParams and only an error is logged.
    if (null != serializationService) {
      substitute.webParams = serializationService.parseObject(substitute.getIntent().getStringExtra("webParams"), new TypeWrapper<WebParams>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'webParams' in class 'WebActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
