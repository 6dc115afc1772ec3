// Stand-in for me.relex.photodraweeview.PhotoDraweeView (library not served): a Fresco
// SimpleDraweeView showing the whole image (fit centre) that zooms with a pinch (1x to 3x) or a
// double tap (1x <-> 2x) and pans while zoomed; the zoom is a matrix applied when drawing.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MIN_SCALE = 1f;
    /**
     * The library's default limits are 1, 1.75 and 3, and setters change them; here the limits are
     * fixed.
     */
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private int mImageInfoWidth = -1;
    private int mImageInfoHeight = -1;

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * factor));
                factor = target / getScale();
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only performClick here, while the library also offers photo-tap and view-tap
                // listeners that receive the tap's position.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here only toggles between 1x and 2x and jumps at once. The library
                // animates the change and steps to the middle scale, then the largest, before
                // going back.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                mMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= MIN_SCALE) {
                    return false;
                }
                mMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    /** The size of the image now shown; the zoom starts again from 1x. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        mImageInfoWidth = imageInfoWidth;
        mImageInfoHeight = imageInfoHeight;
        mMatrix.reset();
        invalidate();
    }

    public float getScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled = mGestureDetector.onTouchEvent(event) || handled;
        ViewParent parent = getParent();
        if (parent != null) {
            // While zoomed the drag pans the picture instead of turning the pager.
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * Keeps the zoomed picture inside the view: an edge of the picture that is wider (taller)
     * than the view may not leave its side, a narrower (shorter) one stays centred. Then redraws.
     */
    private void applyMatrix() {
        RectF rect = getImageRect();
        mMatrix.mapRect(rect);
        float dx;
        float dy;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        } else {
            dx = 0;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        } else {
            dy = 0;
        }
        mMatrix.postTranslate(dx, dy);
        invalidate();
    }

    /** Where the unzoomed picture lies in the view (fit centre), or the whole view when unknown. */
    private RectF getImageRect() {
        float w = getWidth();
        float h = getHeight();
        if (mImageInfoWidth <= 0 || mImageInfoHeight <= 0 || w <= 0 || h <= 0) {
            return new RectF(0, 0, w, h);
        }
        float fit = Math.min(w / mImageInfoWidth, h / mImageInfoHeight);
        float iw = mImageInfoWidth * fit;
        float ih = mImageInfoHeight * fit;
        return new RectF((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
