// Stand-in for FlycoBanner's com.flyco.banner.widget.Banner.base.BaseBanner (library not served):
// a ViewPager whose pages are the subclass's onCreateItemView views over mDatas, with a bottom bar
// holding the subclass's indicator, automatic turning to the next page every 5 seconds (back to
// the first after the last) while attached to a window, and page clicks reported to OnItemClickL.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    private static final long SCROLL_PERIOD_MS = 5000;

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();

    private final ViewPager mViewPager;
    private final LinearLayout mBar;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mIndicator;
    private OnItemClickL mOnItemClickL;
    private boolean mBarShowWhenLast = true;
    /** startScroll was called and the pages turn by themselves unless paused. */
    private boolean mScrolling;
    private boolean mPaused;
    private boolean mTaskPosted;

    public BaseBanner(Context context) {
        this(context, null, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });

        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.HORIZONTAL);
        mBar.setGravity(android.view.Gravity.CENTER);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        mBar.setPadding(pad, pad, pad, pad);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBar, barParams);
    }

    /** The view of the page at position, one new view per call. */
    public abstract View onCreateItemView(int position);

    /** The indicator put in the bottom bar; called by startScroll once the data is known. */
    protected abstract View onCreateIndicator();

    /** Marks the indicator's current page. */
    protected abstract void setCurrentIndicator(int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        this.mDatas = list;
        return (T) this;
    }

    /** Whether the bottom bar shows while the last page is showing. */
    @SuppressWarnings("unchecked")
    public T setBarShowWhenLast(boolean isBarShowWhenLast) {
        this.mBarShowWhenLast = isBarShowWhenLast;
        updateBar(mViewPager.getCurrentItem());
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setOnItemClickL(OnItemClickL onItemClickL) {
        this.mOnItemClickL = onItemClickL;
        return (T) this;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    /** Shows the pages of the current source from the first one and starts the automatic turning. */
    public void startScroll() {
        if (mDatas == null) {
            throw new IllegalStateException("Data source is empty,you must setSource() before startScroll()");
        }
        mViewPager.setAdapter(new InnerAdapter());
        mBar.removeAllViews();
        mIndicator = onCreateIndicator();
        if (mIndicator != null) {
            mBar.addView(mIndicator);
        }
        mViewPager.setCurrentItem(0, false);
        onPageShown(0);
        mScrolling = true;
        mPaused = false;
        scheduleNext();
    }

    /** Stops the automatic turning until goOnScroll. */
    public void pauseScroll() {
        mPaused = true;
        cancelNext();
    }

    /** Resumes the automatic turning stopped by pauseScroll. */
    public void goOnScroll() {
        mPaused = false;
        scheduleNext();
    }

    private void onPageShown(int position) {
        if (mDatas != null && position < mDatas.size()) {
            setCurrentIndicator(position);
        }
        updateBar(position);
    }

    private void updateBar(int position) {
        boolean last = mDatas != null && mDatas.size() > 0 && position == mDatas.size() - 1;
        mBar.setVisibility(last && !mBarShowWhenLast ? GONE : VISIBLE);
    }

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            mTaskPosted = false;
            if (!canScroll()) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(next >= mDatas.size() ? 0 : next, next < mDatas.size());
            scheduleNext();
        }
    };

    private boolean canScroll() {
        return mScrolling && !mPaused && isAttachedToWindow() && mDatas != null && mDatas.size() > 1;
    }

    private void scheduleNext() {
        cancelNext();
        if (canScroll()) {
            mTaskPosted = true;
            mHandler.postDelayed(mScrollTask, SCROLL_PERIOD_MS);
        }
    }

    private void cancelNext() {
        if (mTaskPosted) {
            mHandler.removeCallbacks(mScrollTask);
            mTaskPosted = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelNext();
    }

    private class InnerAdapter extends PagerAdapter {
        private final int count = mDatas.size();

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = onCreateItemView(position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickL != null) {
                        mOnItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
