/*
 * Shows each child option of a normal filter group as a TextView in the grid, with the option's
 * selected flag driving the view's selected state.
 */
package com.eltera.customer.business.room.tab.filter;

import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.tab.filter.TabFilterBean.TabFilterChildBean;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 筛选-更多tab-更多
 */
public class TabFilterChildAdapter extends BaseRecyclerAdapter<TabFilterChildBean> {

    public TabFilterChildAdapter(List<TabFilterChildBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_filter_tab_more_normal_child;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, TabFilterChildBean bean) {
        TextView tvItem = holder.getView(R.id.tv_item);
        tvItem.setText(bean.title);

        // Setting selected on every bind, true or false, stops a recycled view from keeping a
        // previous option's highlight.
        tvItem.setSelected(bean.selected);
    }
}
