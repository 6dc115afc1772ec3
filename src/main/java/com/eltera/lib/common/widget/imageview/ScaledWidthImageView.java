/*
 * Widens the image view to match the drawable's aspect ratio at whatever height the normal measure
 * pass produced, so a fixed or constrained height sets the width.
 */
package com.eltera.lib.common.widget.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView whose width follows its measured height and the image's aspect ratio.
 */
public class ScaledWidthImageView extends AppCompatImageView {

    public ScaledWidthImageView(Context context) {
        super(context);
    }

    public ScaledWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaledWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        int height = getMeasuredHeight();
        // Skipped when there is no drawable, an intrinsic size is unknown (non-positive) or the
        // height is zero, keeping the width from super.onMeasure.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && height > 0) {
            // Multiplying before dividing keeps precision in integer math: height 300 with a
            // 400x200 image gives 300*400/200 = 600. The result is truncated and replaces the
            // width the width spec allowed.
            int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            setMeasuredDimension(width, height);
        }
    }
}
