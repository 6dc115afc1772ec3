/*
 * An ImageView whose height follows its width. onMeasure replaces the height spec with one built
 * from the width spec's size, using the ratio read from attributes at construction, or 176/351
 * when none is configured. After each layout pass, an optional listener is given the measured
 * height, so callers can size other views to match.
 */
package com.eltera.customer.business.complain.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.eltera.customer.R;

/**
 * 高度随宽度按比例变化的 ImageView
 */
@SuppressLint("AppCompatCustomView")
public class CustomHeightWidthImg extends ImageView {

    /**
     * 高度与宽度之比，-1 表示未设置
     */
    private float ratio = -1;

    private OnHeightMeasuredListener heightListener;

    public interface OnHeightMeasuredListener {
        void onMeasuredHeight(int height);
    }

    public CustomHeightWidthImg(Context context) {
        this(context, null);
    }

    public CustomHeightWidthImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHeightWidthImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HeightRatioWidth);
        // Index 0 is the first attribute declared in the HeightRatioWidth styleable. When it is
        // absent, the -1 passed as the default keeps the ratio unset.
        ratio = array.getFloat(0, ratio);// 未配置时保持 -1
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);


        // The width spec's mode is reused for height, so an exact width gives an exact height.
        // Example: a width of 1080 gives 1080 * 176 / 351 = 541 after integer division.
        if (ratio == -1) { // 未设置高宽比，默认高度为宽度的176/351
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize * 176 / 351, mode);
        } else {
            // The cast truncates: with a ratio of 0.35 and a width of 1000, the height is 350. A
            // fractional result such as 350.9 also becomes 350.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize * ratio), mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This fires on every layout pass, not only when the bounds changed, so the listener may
        // get the same height more than once.
        if (heightListener != null) {
            heightListener.onMeasuredHeight(getMeasuredHeight());
        }
    }

    /**
     * Holds one listener at a time; a later call replaces it, and passing null stops the
     * callbacks.
     */
    public void setOnCustomHeightWidthImgLayoutLisener(OnHeightMeasuredListener heightMeasuredListener) {
        this.heightListener = heightMeasuredListener;
    }
}
