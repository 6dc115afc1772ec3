/*
 * Pairs a content view with a callback for one drop-down menu entry and forwards show/hide and
 * dismiss events to that callback. The constructor rejects a null view or callback. The setters
 * accept null, so both dispatch methods check the callback before calling it.
 */
package com.eltera.lib.common.widget.dropdown;

import android.view.View;

/**
 * 类描述：下拉菜单实体
 * <br>
 */
public class DropDownMenuItem {

    private View contentView;
    private DropDownMenuItemCallback contentItemCallback;

    public DropDownMenuItem(View contentView, DropDownMenuItemCallback contentItemCallback) {
        if (contentView == null) {
            throw new IllegalArgumentException("contentView cannot be null");
        }
        if (contentItemCallback == null) {
            throw new IllegalArgumentException("dropDownMenuContentItemInterface cannot be null");
        }
        this.contentView = contentView;
        this.contentItemCallback = contentItemCallback;
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public DropDownMenuItemCallback getContentItemCallback() {
        return contentItemCallback;
    }

    public void setContentItemCallback(DropDownMenuItemCallback contentItemCallback) {
        this.contentItemCallback = contentItemCallback;
    }

    /**
     * Passes the visibility flag straight through. When the callback has been set to null, nothing
     * happens.
     */
    public void dispatchShowChange(boolean show) {
        if (this.contentItemCallback != null) this.contentItemCallback.onShowChange(show);
    }

    public void dispatchDismiss() {
        if (contentItemCallback != null) contentItemCallback.onDismiss();
    }

    /**
     * Implemented by the owner of the content view so it can react to the panel appearing, hiding
     * or being dismissed.
     */
    public interface DropDownMenuItemCallback {
        void onDismiss();//消失时候使用，可以做一些状态的还原

        void onShowChange(boolean show);//控件显示或者隐藏时回调
    }
}
