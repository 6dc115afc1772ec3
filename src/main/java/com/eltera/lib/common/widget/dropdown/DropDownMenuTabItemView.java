/*
 * One tab header: a single-line TextView with end ellipsis, whose right compound drawable serves
 * as the indicator arrow. setTextWithState switches the text between the normal and selected
 * colours. updateIndicator, which DropDownMenuTab calls when selection changes, switches between
 * the normal and selected drawables. Every setter returns this for chaining.
 */
package com.eltera.lib.common.widget.dropdown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 类描述：下拉菜单单个Tab布局
 * <br>
 */
public class DropDownMenuTabItemView extends RelativeLayout {

    private int normalTextColor = 0xff666666;
    private int selectedTextColor = 0xff008df2;
    /**
     * Holds pixels once setTextSize has run. The initial 14 is in sp.
     */
    private float textSize = 14F;
    /**
     * 3 dp until initView turns it into pixels.
     */
    private int indicatorPadding = 3;//三角形和TextView的距离
    private boolean fillWidth;
    private TextView textView;
    private Drawable normalIndicator;
    private Drawable selectedIndicator;

    public DropDownMenuTabItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        textView = new TextView(context);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(textSize);
        textView.setTextColor(normalTextColor);
        // The params set here are replaced when the view is added below, so right after init the
        // text view is wrap-content and centred.
        setFillWidth(false);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);

        // A later setFillWidth call replaces these params again, and its params carry no
        // CENTER_IN_PARENT rule.
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(textView, params);

        this.indicatorPadding = DisplayUtil.dp2px(context, (float) indicatorPadding);
    }

    /**
     * 设置文字及状态
     *
     * @param text
     * @param selected
     * @return
     */
    public DropDownMenuTabItemView setTextWithState(String text, boolean selected) {
        textView.setText(text);
        // Only this method applies selectedTextColor, so changing that colour shows up on the next
        // call here.
        textView.setTextColor(selected ? selectedTextColor : normalTextColor);
        return this;
    }

    public DropDownMenuTabItemView setFillWidth(boolean fillWidth) {
        this.fillWidth = fillWidth;
        int textWidth = fillWidth ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Height always fills the tab. The TextView's own CENTER gravity keeps the text centred
        // inside it.
        RelativeLayout.LayoutParams params = new LayoutParams(textWidth, LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        return this;
    }

    public DropDownMenuTabItemView setTextColor(int textColor) {
        textView.setTextColor(textColor);
        return this;
    }

    /**
     * 设置文字大小
     *
     * @param textSize
     * @return
     */
    public DropDownMenuTabItemView setTextSize(float textSize) {
        // The argument is in sp. The converted pixel value is stored and applied with
        // COMPLEX_UNIT_PX, so it is not scaled a second time.
        this.textSize = DisplayUtil.sp2px(getContext(), textSize);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        return this;
    }

    public DropDownMenuTabItemView setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        // Repaints at once, even if the tab is currently showing the selected colour.
        textView.setTextColor(this.normalTextColor);
        return this;
    }

    public DropDownMenuTabItemView setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        return this;
    }

    public DropDownMenuTabItemView setNormalIndicator(Drawable normalIndicator) {
        this.normalIndicator = normalIndicator;
        // Shows the normal arrow immediately.
        setIndicatorDrawable(normalIndicator);
        return this;
    }

    public DropDownMenuTabItemView setSelectedIndicator(Drawable selectedIndicator) {
        // Only stored. It appears on the next updateIndicator(true).
        this.selectedIndicator = selectedIndicator;
        return this;
    }

    /**
     * 设置三角形和TextView的距离
     *
     * @param indicatorPadding
     * @return
     */
    public DropDownMenuTabItemView setIndicatorPadding(int indicatorPadding) {
        // Pixels. It takes effect only on the next setIndicatorDrawable or updateIndicator call.
        this.indicatorPadding = indicatorPadding;
        return this;
    }

    /**
     * 设置标题行右侧的图标（箭头）
     *
     * @param indicatorDrawable
     */
    public DropDownMenuTabItemView setIndicatorDrawable(Drawable indicatorDrawable) {
        // Puts the drawable at the text's right at its intrinsic size. A null drawable removes the
        // arrow.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, indicatorDrawable, null);
        textView.setCompoundDrawablePadding(indicatorPadding);
        return this;
    }

    public DropDownMenuTabItemView updateIndicator(boolean selected) {
        // If the matching indicator was never set, the arrow is removed.
        setIndicatorDrawable(selected ? selectedIndicator : normalIndicator);
        return this;
    }

    public String getText() {
        // Surrounding whitespace is trimmed from the returned text.
        return textView.getText().toString().trim();
    }
}
