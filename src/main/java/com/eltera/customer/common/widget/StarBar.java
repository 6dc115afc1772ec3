/*
 * A custom view holding a float mark that is clamped to minStarMark..5 on every set. onDraw paints
 * it as five COLOR_OFF stars with a COLOR_ON overlay clipped to the filled fraction of each star.
 * Touch edits the mark only once a listener is set. The finger's x position is mapped linearly
 * onto 0..5 and passed through setStarMark, which rounds up in INT mode and notifies the listener
 * only on a real change. onMeasure asks for 28dp stars with 8dp gaps, while onDraw spreads the
 * stars over equal cells of the actual width.
 */
package com.eltera.customer.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark (0..5). Touching or dragging on the bar sets the mark; in
 * {@link Mode#INT} the mark is rounded up to whole stars, in {@link Mode#FLOAT} it follows the finger.
 */
public class StarBar extends View {

    public enum Mode {
        INT, FLOAT
    }

    public interface OnStarChangeListener {
        void onStarChanged(float mark);
    }

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#E0E0E0");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * The mode is applied at the next setStarMark call; changing it does not round a mark that is
     * already set.
     */
    private Mode mode = Mode.FLOAT;
    private float starMark;
    private float minStarMark;
    private boolean touchable;
    private OnStarChangeListener listener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Setting a listener makes the bar editable by touch; without one it only shows the mark.
     */
    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
        this.touchable = listener != null;
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        // Clamp first, then round. In INT mode, 2.3 becomes 3; a mark of 7 becomes 5; with
        // minStarMark 1, a mark of -1 becomes 1. The minimum applies to programmatic calls as well
        // as touches.
        float value = Math.max(minStarMark, Math.min(STAR_COUNT, mark));
        if (mode == Mode.INT) {
            value = (float) Math.ceil(value);
        }
        // invalidate always runs, but the listener hears only real changes, so in INT mode a drag
        // within one star reports once.
        boolean changed = value != starMark;
        starMark = value;
        invalidate();
        if (changed && listener != null) {
            listener.onStarChanged(starMark);
        }
    }

    /** The lowest mark a touch can give. */
    public void setMinStarMark(float minStarMark) {
        // Applies only from the next setStarMark call on; the current mark is not re-clamped.
        this.minStarMark = minStarMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Wanted size: at density 2, stars of 56 px and gaps of 16 px give 5*56 + 4*16 = 344 px
        // plus padding. resolveSize lets an exact parent spec override it.
        int starSize = (int) (28 * density);
        int gap = (int) (8 * density);
        int w = resolveSize(STAR_COUNT * starSize + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, or while disabled, the bar behaves as a plain view and does not
        // track drags.
        if (!touchable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                if (width > 0) {
                    // Linear map of x over the padded width. With width 500 and no padding, x 230
                    // gives 230*5/500 = 2.3, so the mark is 2.3 in FLOAT mode and 3 in INT mode.
                    // Positions beyond either end are clamped by setStarMark.
                    setStarMark((event.getX() - getPaddingLeft()) * STAR_COUNT / width);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Reporting the release as a click lets click listeners and accessibility
                    // services see the tap.
                    performClick();
                }
                // Returning true for DOWN keeps the rest of the gesture coming to this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each star is centred in a fifth of the inner width and sized to fit both that cell and
        // the height. At width 344 and height 56, cell 68.8 gives size 56, so the visible gaps
        // come from this centring alone.
        float cell = (float) width / STAR_COUNT;
        float size = Math.min(cell, height);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * cell + (cell - size) / 2;
            float top = getPaddingTop() + (height - size) / 2;
            buildStar(left, top, size);
            paint.setColor(COLOR_OFF);
            canvas.drawPath(star, paint);
            // The fraction of star i to colour: with mark 2.3, stars 0 and 1 get 1, star 2 gets
            // 0.3, and stars 3 and 4 get 0, which skips the overlay.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip limits the second draw to the left part of the star's box, so a partly
                // filled star is coloured from its left edge.
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(COLOR_ON);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Ten points alternate between the outer radius and an inner radius of 0.4 of it, 36°
        // apart, starting straight up at -90°. Closing the path gives a five-pointed star inside
        // the size box.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
