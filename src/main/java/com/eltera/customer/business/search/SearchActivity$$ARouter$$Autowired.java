/*
 * Copies intent extras into SearchActivity's fields. inject must run before init reads
 * searchKeywords.
 */
package com.eltera.customer.business.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // Null when the intent has no search_keywords extra.
    substitute.searchKeywords = substitute.getIntent().getStringExtra("search_keywords");
    // The field's current value, false unless it was set earlier, is the default when the extra is
    // absent.
    substitute.isForResult = substitute.getIntent().getBooleanExtra("isForResult", substitute.isForResult);
  }
}
