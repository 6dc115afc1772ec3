/*
 * Draws a track with two round thumbs and lets the user drag them to pick a sub-range between the
 * absolute minimum and maximum. Positions are kept as fractions from 0 to 1, with min never above
 * max, and are turned into values on read and into pixels on draw. A touch grabs the nearer thumb
 * on down, moves it on each move, then on up or cancel releases it and notifies the listener. With
 * notifyWhileDragging set, each move notifies as well. Touches are ignored and values read as null
 * until setRangeValues is called.
 */
package com.eltera.lib.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with two thumbs that choose a range between an absolute minimum and maximum.
 * Values are whole numbers of the type given to setRangeValues.
 */
public class RangeSeekBar<T extends Number> extends View {

    private static final int THUMB_RADIUS_DP = 12;
    private static final int LINE_HEIGHT_DP = 3;
    private static final int COLOR_NORMAL = 0xffdddddd;
    private static final int COLOR_ACTIVE = 0xff3dbcc6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private T absoluteMinValue, absoluteMaxValue;
    private double normalizedMin = 0d, normalizedMax = 1d;
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener<T> listener;
    /** 0: none, 1: min thumb, 2: max thumb. */
    private int pressedThumb;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setRangeValues(T minValue, T maxValue) {
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        // Changing the range resets the selection to the whole range.
        normalizedMin = 0d;
        normalizedMax = 1d;
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    public void setSelectedMinValue(T value) {
        // The fraction is clamped to [0, normalizedMax] so the min thumb cannot pass the max
        // thumb. setSelectedMaxValue mirrors this, clamping against normalizedMin and 1.
        normalizedMin = Math.max(0d, Math.min(toNormalized(value), normalizedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.min(1d, Math.max(toNormalized(value), normalizedMin));
        invalidate();
    }

    private double span() {
        return absoluteMaxValue == null ? 0d : absoluteMaxValue.doubleValue() - absoluteMinValue.doubleValue();
    }

    private double toNormalized(T value) {
        double span = span();
        // A zero or negative span maps every value to 0 instead of dividing by it. Example: with
        // range 0..100, the value 25 gives 0.25.
        return span <= 0 ? 0d : (value.doubleValue() - absoluteMinValue.doubleValue()) / span;
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        if (absoluteMinValue == null) return null;
        // The result is always rounded to a whole number, even for Double and Float: with range
        // 0..100, the fraction 0.256 gives 25.6, which rounds to 26.
        long v = Math.round(absoluteMinValue.doubleValue() + normalized * span());
        if (absoluteMinValue instanceof Integer) return (T) Integer.valueOf((int) v);
        if (absoluteMinValue instanceof Double) return (T) Double.valueOf(v);
        if (absoluteMinValue instanceof Float) return (T) Float.valueOf(v);
        return (T) Long.valueOf(v);
    }

    private float padding() {
        // The thumb radius also serves as the horizontal inset, so a thumb at either end still
        // fits inside the view.
        return THUMB_RADIUS_DP * density;
    }

    private float toScreen(double normalized) {
        // Maps a fraction onto the track between the two insets. For a 300px width at density 2
        // the inset is 24px and the track 252px, so 0.5 lands at 24 + 126 = 150px.
        return (float) (padding() + normalized * (getWidth() - 2 * padding()));
    }

    private double toNormalizedX(float x) {
        float width = getWidth() - 2 * padding();
        // Touches outside the track clamp to 0 or 1. A view too narrow to have a track yields 0.
        return width <= 0 ? 0d : Math.max(0d, Math.min(1d, (x - padding()) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a width limit the bar takes 200px. The height is two thumb radii plus 4dp, which
        // is 28dp.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 200 : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (2 * padding() + 4 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float half = LINE_HEIGHT_DP * density / 2;
        paint.setColor(COLOR_NORMAL);
        canvas.drawRect(padding(), cy - half, getWidth() - padding(), cy + half, paint);
        paint.setColor(COLOR_ACTIVE);
        canvas.drawRect(toScreen(normalizedMin), cy - half, toScreen(normalizedMax), cy + half, paint);
        canvas.drawCircle(toScreen(normalizedMin), cy, padding() * 0.8f, paint);
        canvas.drawCircle(toScreen(normalizedMax), cy, padding() * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || absoluteMinValue == null) return false;
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                double n = toNormalizedX(x);
                // Picks the nearer thumb, and a tie goes to the min thumb. When both thumbs sit
                // together, a touch to their left grabs min and a touch to their right grabs max,
                // so the pair can be pulled apart either way.
                pressedThumb = Math.abs(n - normalizedMin) <= Math.abs(n - normalizedMax) && n <= normalizedMax ? 1 : 2;
                // Stops scrolling parents from taking over the drag while a thumb is held.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                trackTouch(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackTouch(x);
                // The final position is applied before the thumb is released. The listener is then
                // notified even when notifyWhileDragging is off.
                pressedThumb = 0;
                notifyChange();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void trackTouch(float x) {
        double n = toNormalizedX(x);
        if (pressedThumb == 1) {
            // Each thumb is held on its own side of the other, so dragging min past max stops it
            // at max.
            normalizedMin = Math.min(n, normalizedMax);
        } else if (pressedThumb == 2) {
            normalizedMax = Math.max(n, normalizedMin);
        }
        invalidate();
        if (notifyWhileDragging && pressedThumb != 0) notifyChange();
    }

    private void notifyChange() {
        if (listener != null) listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
    }

    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<T> bar, T minValue, T maxValue);
    }
}
