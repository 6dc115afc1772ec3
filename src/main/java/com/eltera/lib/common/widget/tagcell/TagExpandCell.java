/*
 * A RelativeLayout that switches between expanded and collapsed states when its inner expand
 * button is clicked. onFinishInflate finds the views with ids iv_expand, btn_expand and tv_tip, so
 * those views must be inflated before any other method runs. Each click flips the shared expanded
 * flag, redraws the arrow and tip text through setExpand, then passes the new state to the
 * optional OnExpandListener.
 */
package com.eltera.lib.common.widget.tagcell;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltera.lib.common.R;

public class TagExpandCell extends RelativeLayout implements View.OnClickListener {


    private ImageView expandIcon;
    private RelativeLayout expandButton;

    private TextView tipText;

    /**
     * Shared by onClick, setExpand and updateTipText; starts collapsed.
     */
    boolean expanded = false;

    /**
     * Zero means unset; setExpand does nothing while either arrow is zero.
     */
    int downArrow = 0;
    int upArrow = 0;

    public TagExpandCell(Context context) {
        super(context);
    }

    public TagExpandCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagExpandCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();


        expandIcon = (ImageView) findViewById(R.id.iv_expand);
        expandButton = (RelativeLayout) findViewById(R.id.btn_expand);
        tipText = (TextView) findViewById(R.id.tv_tip);

        expandButton.setOnClickListener(this);
    }

    /**
     * 显示或隐藏提示文字
     */
    public void setTipShow(boolean visible) {
        if (visible) {
            tipText.setVisibility(View.VISIBLE);

            updateTipText();

        } else {
            tipText.setVisibility(View.GONE);
        }

    }

    private void updateTipText() {

        // When expanded, shows the collapse label; otherwise shows the view-all label.
        tipText.setText(expanded ? "收起" : "查看全部内容");


    }

    /**
     * 展开的icon
     */
    public void setDownArrow(@DrawableRes int resId) {
        downArrow = resId;
    }

    /**
     * 收起的icon
     */
    public void setUpArrow(@DrawableRes int resId) {
        upArrow = resId;
    }

    /**
     * 设置展开状态,必须先设置展开和收起的icon
     */
    public void setExpand(boolean expand) {

        // Returns before the flag is stored, so without both arrows the icon, the tip text and the
        // expanded state set by this call stay unchanged.
        if (downArrow == 0 || upArrow == 0) {
            return;
        }

        this.expanded = expand;

        if (expand) {

            expandIcon.setImageResource(downArrow);
        } else {
            expandIcon.setImageResource(upArrow);
        }

        updateTipText();

    }

    public OnExpandListener onExpandListener;

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }


    @Override
    public void onClick(View v) {
        // The flag flips here before setExpand runs, so even when setExpand returns early because
        // an arrow is missing, expanded stays toggled and the listener receives the new value.
        expanded = !expanded;

        setExpand(expanded);

        if (null != onExpandListener) {
            onExpandListener.onExpand(expanded);
        }

    }

    /**
     * 点击切换展开状态后回调
     */
    public interface OnExpandListener {

        void onExpand(boolean expand);
    }
}
