/*
 * Sizes a LinearLayout so its height follows its measured width, using a ratio read from the
 * HeightRatioWidth styleable or a fixed default when none is set. All constructors funnel into the
 * three-argument one, which reads the ratio once; onMeasure then builds the height spec from it on
 * every pass.
 */
package com.eltera.customer.business.discount_coupon.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eltera.customer.R;

@SuppressLint("AppCompatCustomView")
public class CustomHeightWidthLinearLout extends LinearLayout {
    public CustomHeightWidthLinearLout(Context context) {
        this(context, null);

    }

    public CustomHeightWidthLinearLout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * -1 marks the ratio as unset; this initializer runs after super and before initAttributes, so
     * a styled value is not overwritten.
     */
    private float ratio = -1;

    public CustomHeightWidthLinearLout(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.HeightRatioWidth);
        ratio = a.getFloat(0, ratio);

        // The TypedArray is recycled after its single read, as Android requires.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored. Integer math: 1080 wide gives 216000 / 688 = 313
        // high, and ratio 0.5 gives 540.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // height follows width: the styled ratio, or 200:688 by default
        super.onMeasure(widthMeasureSpec, ratio == -1 ? MeasureSpec.makeMeasureSpec(200 * widthSize / 688, widthMode)
                : MeasureSpec.makeMeasureSpec((int) (widthSize * ratio), widthMode));

    }
}
