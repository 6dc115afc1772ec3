/*
 * Lays out the "more" filter panel as a vertical list of filter groups, each drawn one of two ways
 * chosen by filter_type. The "orders" group is a flow of tags; every other group is a four-column
 * grid of child options. Rendering reads the selected flag on each TabFilterChildBean, but clicks
 * change no selection here. Each click is passed with its group to an OnFilterItemClickListener,
 * which updates the flags and refreshes this adapter.
 */
package com.eltera.customer.business.room.tab.filter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.tab.filter.TabFilterBean.TabFilterChildBean;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.MultiTypeAdapter;
import com.eltera.lib.common.widget.recyclerview.helper.GridSpacingItemDecoration;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选-更多tab的adapter
 */
public class TabFilterAdapter extends MultiTypeAdapter<TabFilterBean> {


    /**
     * View type ids returned by getViewType; they pick the layout in getLayoutId and the setup and
     * binding branches in initViewHolder and convertItem.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_ORDERS = 1;

    private OnFilterItemClickListener listener;

    /**
     * Backing list of the single tag adapter. It is refilled from the orders group each time that
     * group is bound, so one tag adapter serves every orders row.
     */
    private List<TabFilterChildBean> childList  = new ArrayList<>();
    private TagAdapter<TabFilterChildBean>   tagAdapter = new TagAdapter<TabFilterChildBean>(childList) {


        @Override
        public View getView(FlowLayout parent, int position, TabFilterChildBean child) {
            return createTagView(parent, position, child);
        }


        @Override
        public boolean setSelected(int position, TabFilterChildBean t) {
            // A tag is drawn selected exactly when its child bean's selected flag is set.
            return isTagSelected(position, t);
        }


        public View createTagView(FlowLayout parent, int position, TabFilterChildBean child) {
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_filter_tab_more_orders_child, parent, false);
            tv.setText(child.title);
            return tv;
        }


        public boolean isTagSelected(int position, TabFilterChildBean child) {
            return child.selected;
        }


    };


    public TabFilterAdapter(List<TabFilterBean> data) {
        super(data);
    }

    @Override
    protected MultiTypeSupport<TabFilterBean> getMultiTypeSupport() {
        return new MultiTypeSupport<TabFilterBean>() {

            @Override
            public int getViewType(int position, TabFilterBean parent) {
                // Any filter_type other than "orders", including null, gets the grid layout;
                // comparing from the constant's side avoids a null dereference.
                return TabFilterBean.FILTER_ORDERS.equals(parent.filter_type) ? TYPE_ORDERS : TYPE_NORMAL;
            }

            @Override
            public int getLayoutId(int viewType) {
                // A view type matching neither case falls through to layout id 0.
                int layoutId = 0;
                switch (viewType) {
                    case TYPE_NORMAL: {
                        layoutId = R.layout.item_room_filter_tab_more_normal;
                        break;
                    }
                    case TYPE_ORDERS: {
                        layoutId = R.layout.item_room_filter_tab_more_orders;
                        break;
                    }
                }
                return layoutId;
            }
        };
    }

    @Override
    protected void initViewHolder(int viewType, BaseViewHolder holder) {
        switch (viewType) {
            case TYPE_NORMAL: {
                LoadMoreRecyclerView recyclerView = holder.getView(R.id.rv_item);
                // Done once per holder, so the four-column grid and its 10dp/20dp spacing
                // decoration are not added again on rebinds.
                recyclerView.setLayoutManager(new GridLayoutManager(UMSLEnvelopeBuild.mContext, 4));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(recyclerView, ScreenUtils.dp2px(10f), ScreenUtils.dp2px(20f), false));
                break;
            }
            case TYPE_ORDERS: {
                TagFlowLayout flowLayout = holder.getView(R.id.flowLayout);
                // Every orders holder is attached to the same tagAdapter instance.
                flowLayout.setAdapter(tagAdapter);
                break;
            }
        }
    }


    @Override
    protected void convertItem(BaseViewHolder holder, int position, TabFilterBean bean) {
        switch (getItemViewType(position)) {
            case TYPE_NORMAL: {
                bindNormalItem(holder, bean);
                break;
            }
            case TYPE_ORDERS: {
                bindOrdersItem(holder, bean);
                break;
            }
        }
    }


    /**
     * 绑定普通子项
     */
    private void bindNormalItem(BaseViewHolder holder, final TabFilterBean bean) {
        LoadMoreRecyclerView recyclerView = holder.getView(R.id.rv_item);
        TextView             tvTitle      = holder.getView(R.id.tv_title);
        tvTitle.setText(bean.title);
        // A fresh child adapter is created on each bind, so the grid reflects the current selected
        // flags in bean.data.
        TabFilterChildAdapter childAdapter = new TabFilterChildAdapter(bean.data);
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                if (listener != null) {
                    // The clicked child is looked up in this group's data by its adapter position
                    // at click time.
                    listener.onFilterItemClick(bean, bean.data.get(viewHolder.getAdapterPosition()));
                }
            }
        });
    }


    /**
     * 绑定排序
     */
    private void bindOrdersItem(BaseViewHolder holder, final TabFilterBean bean) {
        TagFlowLayout flowLayout = holder.getView(R.id.flowLayout);
        TextView      tvTitle    = holder.getView(R.id.tv_title);
        tvTitle.setText(bean.title);


        // Clearing and refilling the shared list, then calling notifyDataChanged, makes the tag
        // flow redraw with this group's children and their current selection.
        childList.clear();
        childList.addAll(bean.data);
        tagAdapter.notifyDataChanged();
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    // The child is read from the shared list, so it is the same object held in
                    // bean.data.
                    listener.onFilterItemClick(bean, tagAdapter.getItem(position));
                }
                return true;
            }
        });
    }


    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnFilterItemClickListener {
        void onFilterItemClick(TabFilterBean parent, TabFilterChildBean child);
    }




}
