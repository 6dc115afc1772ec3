// Part of the stand-in for FlycoTabLayout (library not served): the row of tab views shared by
// CommonTabLayout and SlidingTabLayout. Each tab is a vertical LinearLayout holding an optional
// icon and a title; the selected tab gets the theme's accent colour and, when it shows no icon,
// an underline.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TabStrip extends LinearLayout {

    interface OnTabClick {
        void onTabClick(int position);
    }

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectColor;
    /**
     * Title colours come from this grey and the theme's colorAccent (dark grey when the theme has
     * none), not from the library's tl_textSelectColor and tl_textUnselectColor attributes.
     */
    private final int unselectColor = Color.parseColor("#999999");
    private final int indicatorHeight;
    private int[] selectedIcons = new int[0];
    private int[] unselectedIcons = new int[0];
    private int current;
    private OnTabClick onTabClick;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            selectColor = value.data;
        } else {
            selectColor = Color.parseColor("#333333");
        }
        indicatorPaint.setColor(selectColor);
        indicatorHeight = Math.max(1, Math.round(2 * getResources().getDisplayMetrics().density));
    }

    void setOnTabClick(OnTabClick onTabClick) {
        this.onTabClick = onTabClick;
    }

    /** Rebuilds the tabs; icon ids of 0 mean no icon. */
    void setTabs(String[] titles, int[] selectedIcons, int[] unselectedIcons, boolean fill) {
        removeAllViews();
        this.selectedIcons = selectedIcons;
        this.unselectedIcons = unselectedIcons;
        int pad = Math.round(10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setText(titles[i]);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClick != null) {
                        onTabClick.onTabClick(position);
                    }
                }
            });
            LayoutParams lp = fill
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(tab, lp);
        }
        if (current >= titles.length) {
            current = 0;
        }
        updateTabs();
    }

    int getTabCount() {
        return getChildCount();
    }

    int getCurrent() {
        return current;
    }

    void setCurrent(int position) {
        current = position;
        updateTabs();
    }

    View getTab(int position) {
        return getChildAt(position);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            boolean selected = i == current;
            tab.setSelected(selected);
            title.setTextColor(selected ? selectColor : unselectColor);
            int iconRes = i < selectedIcons.length ? (selected ? selectedIcons[i] : unselectedIcons[i]) : 0;
            Drawable drawable = iconRes != 0 ? getResources().getDrawable(iconRes) : null;
            if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                icon.setImageDrawable(drawable);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setImageDrawable(null);
                icon.setVisibility(GONE);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(current);
        if (tab == null) {
            return;
        }
        View icon = ((LinearLayout) tab).getChildAt(0);
        // The underline is drawn only under a tab whose icon is hidden, and it jumps straight to
        // the new tab, while the library draws its indicator whether or not the tab has an icon.
        if (icon.getVisibility() == VISIBLE) {
            return;
        }
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }
}
