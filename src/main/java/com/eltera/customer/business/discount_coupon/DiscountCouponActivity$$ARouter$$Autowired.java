/*
 * Fills DiscountCouponActivity's couponType from the launching intent by reading the int extra
 * "type". When the extra is absent, the field's current value is kept as the default. The target
 * passed to inject must be a DiscountCouponActivity, or the cast fails.
 */
package com.eltera.customer.business.discount_coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscountCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscountCouponActivity substitute = (DiscountCouponActivity)target;
    substitute.couponType = substitute.getIntent().getIntExtra("type", substitute.couponType);
  }
}
