/*
 * Receives the menu item at a position and whether it was selected or deselected.
 */
package com.eltera.lib.common.widget.dropdown;

/**
 * 类描述： 单个选项点击接口
 * <br>
 */
public interface DropDownMenuItemListener {
    void onMenuItemSelected(DropDownMenuItem item, int position, boolean selected);
}
