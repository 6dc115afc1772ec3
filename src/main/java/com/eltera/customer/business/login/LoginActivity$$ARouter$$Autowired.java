/*
 * Fills LoginActivity's login_url from the intent extra "login_url" when ARouter injects the
 * activity; the target must be a LoginActivity, otherwise the cast throws ClassCastException.
 */
package com.eltera.customer.business.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.login_url = substitute.getIntent().getStringExtra("login_url");
  }
}
