/*
 * Sizes an image view so its width follows its measured height, using a ratio from the
 * HeightRatioWidth styleable or a built-in default. The height spec passes through unchanged, and
 * the new width spec takes the height's mode.
 */
package com.eltera.customer.business.discount_coupon.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.eltera.customer.R;

@SuppressLint("AppCompatCustomView")
public class CustomWidthHeightRatioImg extends AppCompatImageView {
    public CustomWidthHeightRatioImg(Context context) {
        this(context, null);

    }

    public CustomWidthHeightRatioImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * -1 is the unset marker, so a styled value of exactly -1 is also treated as unset.
     */
    private float ratio = -1;

    public CustomWidthHeightRatioImg(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.HeightRatioWidth);
        ratio = a.getFloat(0, ratio);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Integer math: height 153 gives 153 * 181 / 153 = 181 wide, height 100 gives 18100 / 153
        // = 118, and ratio 1.5 with height 200 gives 300.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // width follows height: the styled ratio, or 181:153 by default
        super.onMeasure(
                ratio == -1 ? MeasureSpec.makeMeasureSpec(heightSize * 181 / 153, heightMode)
                        : MeasureSpec.makeMeasureSpec((int) (heightSize * ratio), heightMode),
                heightMeasureSpec);
    }
}
