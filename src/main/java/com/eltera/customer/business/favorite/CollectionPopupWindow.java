/*
 * Shows a full-width bar 48 dp tall, inflated from popup_collection, holding a select-all button
 * and a delete button. The constructor inflates the views first and only then configures the
 * window, because setupWindow installs contentView as the window's content. Each button forwards
 * its click to the listener most recently set, and a click before any listener is set does
 * nothing.
 */
package com.eltera.customer.business.favorite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ScreenUtils;

/**
 * @description: 编辑收藏popwindow
 */
public class CollectionPopupWindow extends PopupWindow {
    private View contentView;
    private View.OnClickListener selectAllListener;
    private View.OnClickListener deleteListener;

    public CollectionPopupWindow(Context context) {
        super(context);
        initViews(context);
        setupWindow();
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_collection, null);
        // The listener fields are read at click time, not when the buttons are wired, so the
        // setters can be called after construction.
        contentView.findViewById(R.id.pop_sellect_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAllListener != null) {
                    selectAllListener.onClick(v);
                }
            }
        });
        contentView.findViewById(R.id.pop_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onClick(v);
                }
            }
        });
    }

    @SuppressLint("InlinedApi")
    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The 48 dp height is converted to pixels for the current screen density.
        setHeight(ScreenUtils.dp2px(48f));
        setOutsideTouchable(false);
        setAnimationStyle(R.style.popwindow_coloction_anim_style);
        setBackgroundDrawable(new ColorDrawable(0xFFF0F0F0));//浅灰色
    }

    /**
     * 设置删除点击事件
     *
     * @param deleteListener 删除监听
     */
    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 设置全选监听
     *
     * @param selectAllListener 全选监听
     */
    public void setSelectAllListener(View.OnClickListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }
}
