/*
 * Draws a gesture-lock point as a filled circle in its state's colour. When the point is selected
 * or in error, it also draws an outer ring in the same colour.
 */
package com.eltera.lib.common.widget.gestureLock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Type:     Class.
 * Describe: 手势密码的点：普通状态为一个灰色实心小圆；选中时小圆变为主题色并加一圈主题色外环；
 * 错误时为红色。半径与线宽单位为 px，外环半径不超过 View 的一半。
 */
public class StyleLockView extends GestureLockView {
    private int colorNormal = Color.parseColor("#CCCCCC");
    private int colorSelected = Color.parseColor("#FF6A00");
    private int colorError = Color.parseColor("#FF3B30");

    /**
     * Sizes are raw pixels and are not scaled by screen density.
     */
    private int radius = 20;
    private int radiusSelected = 60;
    private int strokeWidth = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StyleLockView(Context context) {
        super(context);
    }

    public StyleLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 中心实心圆半径（px）
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * 选中时外环半径（px）
     */
    public void setRadiusSelected(int radiusSelected) {
        this.radiusSelected = radiusSelected;
        invalidate();
    }

    /**
     * 外环线宽（px）
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void doDraw(int state, Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Both circles are capped so the ring's stroke stays inside the view. For a 120 × 120px
        // view with stroke 2 the cap is 58px, so the default ring of 60 is drawn at 58. A view no
        // larger than twice the stroke draws nothing.
        float maxRadius = Math.min(cx, cy) - strokeWidth;
        if (maxRadius <= 0) {
            return;
        }
        int color;
        switch (state) {
            case STATE_SELECTED:
                color = colorSelected;
                break;
            case STATE_ERROR:
                color = colorError;
                break;
            default:
                color = colorNormal;
                break;
        }
        paint.setColor(color);
        // The one Paint is shared by both circles, so its style is set explicitly before each one.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, Math.min(radius, maxRadius), paint);
        if (state != STATE_NORMAL) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(cx, cy, Math.min(radiusSelected, maxRadius), paint);
        }
    }
}
