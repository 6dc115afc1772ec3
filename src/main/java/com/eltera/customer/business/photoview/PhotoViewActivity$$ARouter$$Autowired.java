/*
 * Fills PhotoViewActivity's pics and position from its intent: pics is parsed from the "pics"
 * string extra as a List<String> through ARouter's SerializationService, and position is read as
 * an int extra.
 */
package com.eltera.customer.business.photoview;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class PhotoViewActivity$$ARouter$$Autowired
    implements ISyringe
{
    private SerializationService serializationService;

    @Override public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PhotoViewActivity $t = (PhotoViewActivity) target;
        // Without a SerializationService, pics is left unset and only an error is logged, so the
        // activity then sets up no pages.
        if (null != serializationService) {
            $t.pics = serializationService.parseObject($t.getIntent().getStringExtra("pics"), new TypeWrapper<List<String>>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'pics' in class 'PhotoViewActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // The field's current value is the default, so a missing "position" extra leaves it
        // unchanged, 0 for a new activity.
        $t.position = $t.getIntent().getIntExtra("position", $t.position);
    }
}
