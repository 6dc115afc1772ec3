/*
 * Base class for one point of the GestureLock grid. It holds one of three states set by
 * GestureLock and passes the current state to doDraw, which subclasses implement.
 */
package com.eltera.lib.common.widget.gestureLock;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Type:     Class.
 * Describe: 手势密码中的一个点。GestureLock 设置它的状态（普通 / 选中 / 错误），子类按状态绘制。
 */
public abstract class GestureLockView extends View {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_SELECTED = 1;
    public static final int STATE_ERROR = 2;

    private int state = STATE_NORMAL;

    public GestureLockView(Context context) {
        super(context);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        // Redraws only when the state actually changes, so repeated setState calls with the same
        // value trigger no redraw.
        if (this.state != state) {
            this.state = state;
            invalidate();
        }
    }

    public int getState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDraw(state, canvas);
    }

    /**
     * 按状态绘制这个点（画布大小即 View 大小）
     */
    protected abstract void doDraw(int state, Canvas canvas);
}
