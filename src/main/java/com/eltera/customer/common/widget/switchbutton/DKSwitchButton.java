/*
 * Draws an on/off switch itself instead of using a button drawable. onMeasure asks for 48 by 28
 * dp, and onDraw fills a pill-shaped track whose colour follows isChecked(), then puts a white
 * circle at the matching end. setChecked repaints after every state change, so a tap that toggles
 * the button also redraws it.
 */
package com.eltera.customer.common.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track (green when on, grey when off) with a white knob at the right
 * or left end. A tap toggles it and reports through CompoundButton's OnCheckedChangeListener.
 */
public class DKSwitchButton extends CompoundButton {

    private static final int TRACK_ON = Color.parseColor("#4ACEB5");
    private static final int TRACK_OFF = Color.parseColor("#D8DBDF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public DKSwitchButton(Context context) {
        this(context, null);
    }

    public DKSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        // Clearing the button drawable and background leaves only the shapes onDraw paints.
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Without invalidate the old colour and knob position would stay on screen until some
        // other redraw.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 by 28 dp and lets resolveSize give way to the parent's spec; at density 2
        // that is 96 by 56 px, unless the spec is EXACTLY or a smaller AT_MOST.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? TRACK_ON : TRACK_OFF);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Shrinks the knob by 8% of the height so a ring of track shows around it; for h = 56 the
        // knob radius is 28 − 4.48 = 23.52.
        float knob = radius - h * 0.08f;
        // Centring the knob one radius in from an end makes it sit inside that end's semicircle:
        // the right end when on, the left when off.
        float cx = isChecked() ? w - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, knob, paint);
    }
}
