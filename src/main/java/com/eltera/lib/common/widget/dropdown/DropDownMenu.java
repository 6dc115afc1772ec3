/*
 * Creates the tab strip, a content container, a grey mask and a popup frame in the constructor,
 * but attaches them only in onFinishInflate, after the layout's own children exist. Those children
 * are moved into the container, under the mask and popup. setDropDownMenuAdapter fills the tabs
 * and asks the adapter for one menu view per tab. A tab tap opens that tab's menu and shows the
 * mask, unless the tab strip reports the tab as already selected, in which case it closes. A tap
 * on the mask also closes the menu.
 */
package com.eltera.lib.common.widget.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A tab strip over a content view. Tapping a tab opens that tab's menu view over the content,
 * with a dimmed mask below it; tapping the same tab or the mask closes it. The content view is
 * the child given in the layout.
 */
public class DropDownMenu extends LinearLayout {

    private static final int MASK_COLOR = 0x88888888;

    private DropDownMenuTab dropDownMenuTab;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Menu views indexed by tab position; the array stays empty until an adapter is set.
     */
    private View[] menuViews = new View[0];

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dropDownMenuTab = new DropDownMenuTab(context);
        dropDownMenuTab.setOnTabItemClickListener(new DropDownMenuTab.TabItemClickListener() {
            @Override
            public void onTabItemClick(View view, int position, boolean selected) {
                if (selected) {
                    closeMenu();
                } else {
                    openMenu(position);
                }
            }
        });
        containerView = new FrameLayout(context);
        maskView = new View(context);
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's own children are the content shown below the tabs.
        View[] content = new View[getChildCount()];
        for (int i = 0; i < content.length; i++) {
            content[i] = getChildAt(i);
        }
        removeAllViews();
        // The tab strip is 44dp tall. The container gets weight 1 with zero height, so it fills
        // whatever height remains.
        addView(dropDownMenuTab, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getContext(), 44)));
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        containerParams.weight = 1;
        addView(containerView, containerParams);
        for (View view : content) {
            containerView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Added after the content, so the mask and then the popup are stacked above it in the
        // FrameLayout.
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public DropDownMenuTab getDropDownMenuTab() {
        return dropDownMenuTab;
    }

    /**
     * Replaces the tabs and their menu views with the adapter's.
     */
    public void setDropDownMenuAdapter(DropDownMenuTabAdapter adapter) {
        // Closes any open menu first so no view from the previous adapter stays in the popup
        // frame.
        closeMenu();
        popupMenuViews.removeAllViews();
        dropDownMenuTab.setTabs(adapter);
        // A null adapter leaves zero menu views, so getMenuView then returns null for every
        // position.
        int count = adapter == null ? 0 : adapter.getCount();
        menuViews = new View[count];
        for (int i = 0; i < count; i++) {
            menuViews[i] = adapter.getView(i, popupMenuViews);
        }
    }

    /**
     * The menu view of the tab at position, or null.
     */
    public View getMenuView(int position) {
        return position >= 0 && position < menuViews.length ? menuViews[position] : null;
    }

    private void openMenu(int position) {
        View menu = getMenuView(position);
        if (menu == null) return;
        popupMenuViews.removeAllViews();
        // A view can have only one parent, so it is detached from wherever it is before being
        // added to the popup frame.
        if (menu.getParent() != null) {
            ((ViewGroup) menu.getParent()).removeView(menu);
        }
        popupMenuViews.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        dropDownMenuTab.setTabSelected(position);
    }

    public boolean isShowing() {
        return popupMenuViews.getVisibility() == VISIBLE;
    }

    public void closeMenu() {
        dropDownMenuTab.clearSelection();
        popupMenuViews.removeAllViews();
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    /**
     * Closes the open menu, if any.
     */
    public void dismiss() {
        if (isShowing()) {
            closeMenu();
        }
    }
}
