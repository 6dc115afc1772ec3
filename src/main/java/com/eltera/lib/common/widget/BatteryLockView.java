/*
 * Draws a battery icon: a rounded outline, a small cap on the right and an inner bar whose length
 * follows the stored level. setData clamps the level and redraws; onDraw lays everything out
 * inside the padding, reusing one RectF and two Paints.
 */
package com.eltera.lib.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Type:     Class.
 * Describe: 门锁电量图标：电池外框加右侧正极，内部按电量比例（0~1）填充；电量不足 20% 时填充为红色。
 */
public class BatteryLockView extends View {
    private static final int COLOR_BORDER = Color.parseColor("#999999");
    private static final int COLOR_NORMAL = Color.parseColor("#4CD964");
    private static final int COLOR_LOW = Color.parseColor("#FF3B30");

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /** 电量比例 0~1 */
    private float power;

    public BatteryLockView(Context context) {
        this(context, null);
    }

    public BatteryLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(COLOR_BORDER);
        borderPaint.setStrokeWidth(dp(1));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param power 电量比例，0~1，超出范围时取边界值
     */
    public void setData(float power) {
        // Out-of-range values are clamped, e.g. 1.3 becomes 1 and -0.2 becomes 0.
        this.power = Math.max(0f, Math.min(1f, power));
        invalidate();
    }

    public float getData() {
        return power;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes 24×12dp as the preferred size, capped by an AT_MOST spec and replaced
        // by an EXACTLY spec.
        int width = resolveSize((int) dp(24), widthMeasureSpec);
        int height = resolveSize((int) dp(12), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = borderPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The cap is two stroke widths or a twelfth of the width, whichever is larger; e.g. at
        // density 2, a width of 48px gives max(4, 4) = 4px.
        float capWidth = Math.max(stroke * 2, width / 12f);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bodyRight = left + width - capWidth;
        float radius = dp(2);

        // 外框
        rect.set(left + stroke / 2, top + stroke / 2, bodyRight - stroke / 2, top + height - stroke / 2);
        // The outline was inset by half the stroke because a stroke is centred on its path; this
        // keeps the whole line inside the view.
        canvas.drawRoundRect(rect, radius, radius, borderPaint);

        // 正极
        fillPaint.setColor(COLOR_BORDER);
        // The cap spans the middle third of the height, from the body's right edge to the view's
        // right edge.
        rect.set(bodyRight, top + height / 3f, left + width, top + height * 2f / 3f);
        canvas.drawRect(rect, fillPaint);

        // 电量
        if (power > 0) {
            // The fill sits two stroke widths inside the outline and its length is the inner width
            // times power; e.g. 36px at 0.15 gives 5.4px, drawn in the low color.
            float inset = stroke * 2;
            float innerLeft = left + inset;
            float innerRight = bodyRight - inset;
            fillPaint.setColor(power < 0.2f ? COLOR_LOW : COLOR_NORMAL);
            rect.set(innerLeft, top + inset, innerLeft + (innerRight - innerLeft) * power, top + height - inset);
            canvas.drawRect(rect, fillPaint);
        }
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
