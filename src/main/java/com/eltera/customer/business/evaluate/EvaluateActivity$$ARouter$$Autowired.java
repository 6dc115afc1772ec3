/*
 * Fills an EvaluateActivity's type and taskId fields from the string extras named type and task_id
 * on its intent; a missing extra leaves the field null. The object passed to inject must be an
 * EvaluateActivity, or the cast throws.
 */
package com.eltera.customer.business.evaluate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluateActivity substitute = (EvaluateActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.taskId = substitute.getIntent().getStringExtra("task_id");
  }
}
