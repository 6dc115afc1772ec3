/*
 * Fills NewBankCardActivity's cardBean field from the intent. It looks up ARouter's
 * SerializationService, reads the "cardBean" string extra and parses it into a BankCardBean. If no
 * service is registered, it only logs an error and leaves cardBean untouched, which keeps the
 * screen in add mode.
 */
package com.eltera.customer.business.wallet.newcard;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.business.wallet.card.BankCardBean;

public class NewBankCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewBankCardActivity substitute = (NewBankCardActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic BankCardBean type through to
      // parseObject.
      substitute.cardBean = (BankCardBean) serializationService.parseObject(substitute.getIntent().getStringExtra("cardBean"), new TypeWrapper<BankCardBean>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'cardBean' in class 'NewBankCardActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
