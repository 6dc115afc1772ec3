/*
 * A ViewPager that leaves multi-finger gestures to its children. It catches
 * IllegalArgumentException from the pager's own touch handling and returns false, so that event
 * counts as unhandled.
 */
package com.eltera.lib.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Type:     Class.
 * Describe: 支持多点触控（双指缩放图片）的 ViewPager：子 View 正在处理多指手势时不拦截，
 * 并忽略 ViewPager 在多指事件中抛出的 IllegalArgumentException（pointerIndex out of range）。
 */
public class MultiTouchViewPager extends ViewPager {

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With two or more pointers down the pager never intercepts, so a child receives a pinch
        // without the pager starting a page drag.
        if (ev.getPointerCount() > 1) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
