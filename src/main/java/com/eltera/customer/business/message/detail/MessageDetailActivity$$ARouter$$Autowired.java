/*
 * Copies the intent's "message_type" string extra into MessageDetailActivity.messageType; the
 * target passed to inject must be a MessageDetailActivity, or the cast throws ClassCastException.
 */
package com.eltera.customer.business.message.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageDetailActivity$$ARouter$$Autowired
    implements ISyringe
{
    private SerializationService serializationService;

    @Override public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MessageDetailActivity $t = (MessageDetailActivity) target;
        // getStringExtra returns null when the extra is absent, so messageType can be null after
        // injection.
        $t.messageType = $t.getIntent().getStringExtra("message_type");
    }
}
