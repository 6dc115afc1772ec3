/*
 * Horizontal strip of equal-width tabs built from an adapter. It paints a top border, a bottom
 * border and vertical dividers between neighbouring tabs. setTabs replaces all children and gives
 * each tab its index as view id, so a click reports its position. Selection is one index, -1 for
 * none, which setTabSelected and clearSelection keep in step with each tab's indicator. The
 * listener only learns of clicks and must itself call setTabSelected or clearSelection. onMeasure
 * caches the size that onDraw uses.
 */
package com.eltera.lib.common.widget.dropdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class DropDownMenuTab extends LinearLayout {

    //计算TopLine和BottomLine 的高时用
    private static final float lineWidthDp = 0.5F;

    //边界的宽度
    private static final float borderWidthDp = 0.5F;
    private Context context;
    private int topLineColor = 0xffEEEEEE;//上边框颜色
    private int bottomLineColor = 0xffEEEEEE;//下边框颜色
    private Paint topLinePaint;
    private Paint bottomLinePaint;
    /**
     * Border heights in pixels, set from lineWidthDp in initView.
     */
    private int topLineHeight;
    private int bottomLineHeight;

    private boolean dividerVisible = true;//是否显示分割线
    private Paint dividerPaint;//分割线画笔
    private int dividerColor = 0xffDDDDDD;//分割线颜色
    /**
     * Starts as 13 dp and is turned into pixels in initView. setDividerMargin takes pixels.
     */
    private int dividerMargin = 13;//上下边距

    /**
     * Adapter count from the last setTabs call. onDraw loops over this rather than getChildCount.
     */
    private int tabCount;
    private int measuredHeight;
    private int measuredWidth;
    /**
     * -1 means no tab is selected.
     */
    private int selectedPosition = -1;

    public DropDownMenuTab(Context context) {
        super(context);
        this.initView(context);
    }

    private void initView(Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setBackgroundColor(Color.WHITE);
        // ViewGroups skip onDraw by default. Clearing this flag makes onDraw run so the borders
        // and dividers get painted.
        this.setWillNotDraw(false);
        this.topLinePaint = new Paint();
        this.topLinePaint.setAntiAlias(true);
        this.topLinePaint.setColor(this.topLineColor);
        this.topLineHeight = DisplayUtil.dp2px(context, lineWidthDp);
        this.bottomLinePaint = new Paint();
        this.bottomLinePaint.setAntiAlias(true);
        this.bottomLinePaint.setColor(this.bottomLineColor);
        this.bottomLineHeight = DisplayUtil.dp2px(context, lineWidthDp);
        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setColor(this.dividerColor);
        // Reads the dp default from the field and stores pixels back into it, so this conversion
        // must run only once. The constructor is its only caller.
        this.dividerMargin = DisplayUtil.dp2px(context, dividerMargin);
    }

    /**
     * 设置上边框颜色
     *
     * @param topLineColor
     * @return
     */
    public DropDownMenuTab setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
        this.topLinePaint.setColor(topLineColor);
        this.postInvalidate();
        return this;
    }

    /**
     * 设置下边框颜色
     *
     * @param bottomLineColor
     * @return
     */
    public DropDownMenuTab setBottomLineColor(int bottomLineColor) {
        this.bottomLineColor = bottomLineColor;
        this.bottomLinePaint.setColor(bottomLineColor);
        this.postInvalidate();
        return this;
    }

    /**
     * 设置上边框高度
     *
     * @param topLineHeight
     * @return
     */
    public DropDownMenuTab setTopLineHeight(int topLineHeight) {
        // Takes pixels with no dp conversion, unlike the default set in initView.
        this.topLineHeight = topLineHeight;
        this.postInvalidate();
        return this;
    }

    /**
     * 设置下边框高度
     *
     * @param bottomLineHeight
     * @return
     */
    public DropDownMenuTab setBottomLineHeight(int bottomLineHeight) {
        this.bottomLineHeight = bottomLineHeight;
        this.postInvalidate();
        return this;
    }

    /**
     * 设置是否显示分割线
     *
     * @param dividerVisible
     * @return
     */
    public DropDownMenuTab setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        this.postInvalidate();
        return this;
    }

    /**
     * 设置分割线颜色
     *
     * @param dividerColor
     * @return
     */
    public DropDownMenuTab setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        this.dividerPaint.setColor(dividerColor);
        this.postInvalidate();
        return this;
    }

    /**
     * 设置分割线的上下边距
     *
     * @param dividerMargin
     * @return
     */
    public DropDownMenuTab setDividerMargin(int dividerMargin) {
        // Pixels, applied to both the top and the bottom of every divider.
        this.dividerMargin = dividerMargin;
        this.postInvalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached so onDraw can place the bottom border and divider ends against the last measured
        // size.
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (dividerVisible) {
            // Stops one tab short so dividers fall only between neighbours. With 3 tabs, lines are
            // drawn at the right edges of tabs 0 and 1, each inset by dividerMargin at top and
            // bottom.
            for (int i = 0; i < tabCount - 1; i++) {
                View view = getChildAt(i);
                if (view != null && view.getVisibility() != GONE) {
                    canvas.drawLine(view.getRight(), dividerMargin, view.getRight(), measuredHeight - dividerMargin, dividerPaint);
                }
            }
        }
        // Drawn after the dividers, so the borders paint over any divider ends they overlap.
        canvas.drawRect(0, 0, measuredWidth, topLineHeight, topLinePaint);
        canvas.drawRect(0, measuredHeight - bottomLineHeight, measuredWidth, measuredHeight, bottomLinePaint);
    }

    public void setTabs(DropDownMenuTabAdapter itemAdapter) {
        // A null adapter is ignored and the current tabs stay.
        if (itemAdapter != null) {
            removeAllViews();
            // Old indices no longer refer to the new children, so the selection is reset.
            selectedPosition = -1;
            tabCount = itemAdapter.getCount();
            for (int i = 0; i < tabCount; i++) {
                DropDownMenuTabItemView tab = itemAdapter.getTabView(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Every tab gets weight 1 and the same width spec, so the strip's width is shared
                // equally.
                params.weight = 1;
                params.gravity = Gravity.CENTER;
                tab.setLayoutParams(params);
                // The index doubles as the view id, and the click handler reads it back as the
                // position.
                tab.setId(i);
                addView(tab, i);
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchTabClick(v.getId());
                    }
                });
            }
            this.postInvalidate();
        }
    }

    public int getTabCount() {
        return tabCount;
    }

    /**
     * The third argument is true when the clicked tab was already selected, letting the listener
     * toggle it closed. The selection itself is not changed here.
     */
    private void dispatchTabClick(int position) {
        DropDownMenuTabItemView tabItemView = (DropDownMenuTabItemView) this.getChildAt(position);
        if (tabItemClickListener != null) {
            tabItemClickListener.onTabItemClick(tabItemView, position, selectedPosition == position);
        }
    }

    /**
     * position must be an existing child index, or getChildAt returns null and updateIndicator
     * fails. Clearing first leaves at most one tab showing the selected indicator.
     */
    public void setTabSelected(int position) {
        clearSelection();
        DropDownMenuTabItemView tabItemView = (DropDownMenuTabItemView) this.getChildAt(position);
        tabItemView.updateIndicator(true);
        this.selectedPosition = position;
    }

    /**
     * 清除选中效果
     */
    public void clearSelection() {
        if (selectedPosition != -1) {
            DropDownMenuTabItemView oldSelectedTabItemView = (DropDownMenuTabItemView) this.getChildAt(selectedPosition);
            oldSelectedTabItemView.updateIndicator(false);
            selectedPosition = -1;
        }
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    /**
     * No bounds check. setTabText is the checked form.
     */
    public void setTabItemText(int position, String title, boolean selected) {
        DropDownMenuTabItemView tab = (DropDownMenuTabItemView) this.getChildAt(position);
        tab.setTextWithState(title, selected);
    }

    /**
     * Like setTabItemText, for a position that may not exist yet (then nothing happens).
     */
    public void setTabText(int position, String title, boolean selected) {
        if (position >= 0 && position < getChildCount()) {
            setTabItemText(position, title, selected);
        }
    }

    /**
     * The row of tabs at the given index: this strip is the menu's only row.
     */
    public DropDownMenuTab getTabView(int row) {
        // The row argument is ignored.
        return this;
    }

    /**
     * Enables or disables the strip view itself; its tabs keep their own state.
     */
    public DropDownMenuTab setTabEnabled(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    /**
     * Only one listener is kept. Each set call replaces it, and null stops click reports.
     */
    private TabItemClickListener tabItemClickListener;

    public void setOnTabItemClickListener(TabItemClickListener tabItemClickListener) {
        this.tabItemClickListener = tabItemClickListener;
    }

    public interface TabItemClickListener {
        /**
         * selected tells whether the tab was the selected one at the moment of the click.
         */
        void onTabItemClick(View view, int position, boolean selected);
    }
}
