// Stand-in for FlycoBanner's com.flyco.banner.widget.Banner.BaseIndicatorBanner (library not
// served): a BaseBanner whose bottom bar shows one dot per page, the current page's dot opaque.
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.widget.Banner.base.BaseBanner;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    private LinearLayout mDots;

    public BaseIndicatorBanner(Context context) {
        this(context, null, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View onCreateIndicator() {
        mDots = new LinearLayout(mContext);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        // Dots are always 6dp white ovals 6dp apart, told apart only by alpha; this stub reads no
        // indicator attributes and has no setters, unlike FlycoBanner, where indicator style,
        // size, gap and colours can be set.
        int size = Math.round(6 * mContext.getResources().getDisplayMetrics().density);
        int count = mDatas == null ? 0 : mDatas.size();
        for (int i = 0; i < count; i++) {
            View dot = new View(mContext);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = i == 0 ? 0 : size;
            mDots.addView(dot, lp);
        }
        return mDots;
    }

    @Override
    protected void setCurrentIndicator(int position) {
        if (mDots == null) {
            return;
        }
        for (int i = 0; i < mDots.getChildCount(); i++) {
            mDots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }
}
