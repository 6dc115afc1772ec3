/*
 * Displays a picture fitted to the view, with pinch zoom (1x to 4x), double-tap zoom (1x / 2x) and
 * panning while zoomed. Three matrices build the picture's position: baseMatrix fits the picture
 * to the view, zoomMatrix holds the user's zoom and pan, and drawMatrix combines the two for
 * drawing. Every change goes through apply, which pushes the picture back so it covers the view or
 * is centred, and stores that shift in zoomMatrix. A new drawable or a new view size calls reset,
 * which drops the zoom.
 */
package com.eltera.ronglian.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that fits its picture in the view and zooms it with a pinch (1x to 4x) or a double
 * tap (1x / 2x), panning while zoomed. A single tap is a click.
 */
public class TouchImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * The zoom relative to the fitted size; zoomTo keeps it between MIN_SCALE and MAX_SCALE.
     */
    private float scale = MIN_SCALE;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so it is multiplied
                // onto the current scale and then clamped.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets onTouchEvent claim the gesture, so the later move
                // and up events reach the detectors.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Waits until the tap is known not to be a double tap, then reports it as a normal
                // click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x a double tap zooms to 2x at the tap point; at 2x or more it returns to
                // 1x. For example, 3x goes back to 1x.
                zoomTo(scale < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : MIN_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At fit size there is nothing to pan, so the scroll is left unhandled.
                if (scale <= MIN_SCALE) {
                    return false;
                }
                // The scroll distance is the finger's movement reversed, so subtracting it moves
                // the picture with the finger.
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    public float getCurrentScale() {
        return scale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector is called first in this expression so it sees every event even when
        // the scale detector has already handled it.
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }

    /** Fits the picture in the view (centred) and drops the zoom. */
    private void reset() {
        if (baseMatrix == null) {
            // called by ImageView's constructor, before this view's fields exist
            return;
        }
        Drawable d = getDrawable();
        baseMatrix.reset();
        zoomMatrix.reset();
        scale = MIN_SCALE;
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            // CENTER scales the picture uniformly to fit inside the view and centres it. For
            // example, a 2000x1000 picture in a 1000x1000 view is scaled by 0.5 and placed at top
            // 250.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // Skipped fitting (no drawable, or no size yet) leaves baseMatrix as identity until a
        // later reset.
        apply();
    }

    private void zoomTo(float target, float focusX, float focusY) {
        // Clamps the target, then scales by target / scale so the result lands exactly on the
        // target. For example, at 3.5x a factor of 1.5 asks for 5.25x, which is clamped to 4, so
        // the factor becomes about 1.143.
        target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, target));
        float factor = target / scale;
        scale = target;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    /** Keeps the zoomed picture over the view (no empty border on a side it covers) and shows it. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // The picture's rectangle in view coordinates after both matrices, used to measure
            // gaps at the edges.
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            if (rect.width() <= getWidth()) {
                // A side no wider than the view is centred. A wider side with a gap at one edge is
                // pushed flush to that edge.
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The shift is stored in zoomMatrix too, so the next gesture starts from the corrected
            // position instead of jumping back.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
