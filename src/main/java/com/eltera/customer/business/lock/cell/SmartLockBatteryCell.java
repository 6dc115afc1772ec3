/*
 * Layout cell that shows one lock's name and its battery level as both text and a battery drawing.
 * The child views are looked up only in onFinishInflate, so setData must be called after
 * inflation; before that the view fields are still null.
 */
package com.eltera.customer.business.lock.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.lock.bean.SmartLockInfo;
import com.eltera.lib.common.widget.BatteryLockView;

public class SmartLockBatteryCell extends LinearLayout {

    BatteryLockView batteryView;
    TextView remainText;
    TextView typeText;

    public SmartLockBatteryCell(Context context) {
        super(context);
    }

    public SmartLockBatteryCell(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        batteryView = (BatteryLockView) findViewById(R.id.smart_lock_my_lock_battery);
        remainText = (TextView) findViewById(R.id.smart_lock_my_lock_battery_remain);
        typeText = (TextView) findViewById(R.id.smart_lock_my_lock_type);
    }

    public void setData(SmartLockInfo.DataBean.LockInfo data) {
        typeText.setText(data.getLock_name());
        remainText.setText(data.getPower() + "");
        // The battery view gets the power divided by 100 as a float. For example, a power of 80
        // gives 0.8f for the drawing, while remainText shows the raw 80.
        batteryView.setData(data.getPower() / 100f);
    }

}
