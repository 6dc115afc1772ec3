/*
 * Feeds a drop-down filter menu from a list of RoomFilterTabBean entries. Each entry supplies its
 * tab's label and the prebuilt panel shown when that tab opens, so a position indexes the same
 * entry in every method.
 */
package com.eltera.customer.business.room;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.eltera.customer.R;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.dropdown.DropDownMenuTabAdapter;
import com.eltera.lib.common.widget.dropdown.DropDownMenuTabItemView;

import java.util.List;

/**
 * 顶部筛选tab的adapter
 */
public class RoomFilterMenuAdapter implements DropDownMenuTabAdapter {


    private Context          context;
    private List<RoomFilterTabBean> filterTabs;

    public RoomFilterMenuAdapter(Context context, List<RoomFilterTabBean> filterTabs) {
        this.context = context;
        this.filterTabs = filterTabs;
    }


    @Override
    public int getCount() {
        return filterTabs.size();
    }

    @Override
    public DropDownMenuTabItemView getTabView(int position) {
        // Both arrow drawables are loaded on every call, so each tab view gets its own instances.
        Drawable normalIndicator   = AppContext.getContext().getResources().getDrawable(R.drawable.ic_room_filter_tab_arrow_down_normal);
        Drawable selectedIndicator = AppContext.getContext().getResources().getDrawable(R.drawable.ic_room_filter_tab_arrow_down_selected);
        return new DropDownMenuTabItemView(context)//
                .setTextWithState(filterTabs.get(position).tabName, false)//
                .setNormalTextColor(context.getResources().getColor(R.color.text_color_333333))//
                .setSelectedTextColor(context.getResources().getColor(R.color.colorPrimary))//
                .setNormalIndicator(normalIndicator)//
                .setSelectedIndicator(selectedIndicator);
    }

    @Override
    public int getItemType(int position) {
        // Ignores position and returns a tenth of the screen width, e.g. 108 on a 1080-pixel-wide
        // screen.
        return ScreenUtils.getScreenWidth() / 10;
    }

    @Override
    public View getView(int position, FrameLayout parentView) {
        // Returns the view held by the bean, so the same panel instance is shown each time this
        // tab opens; parentView is not used.
        return filterTabs.get(position).view;
    }


}
