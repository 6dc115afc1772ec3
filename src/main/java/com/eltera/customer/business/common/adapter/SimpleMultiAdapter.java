/*
 * Shows a mixed RecyclerView list of MultiBean rows, each row's type choosing a layout from
 * layoutIds. onCreateViewHolder inflates the mapped layout. onBindViewHolder tags the view with
 * its position and passes the bean's data to the view if it implements RecyclerAdapterListener.
 * ItemViewHolder's click handler reads that tag to report the position to the ViewClickListener.
 * The items list is kept by reference, so the owner edits it and then calls a notify method.
 */
package com.eltera.customer.business.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.common.listener.ViewClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * type is the key looked up in layoutIds; data is what the row view receives on bind.
     */
    public static class MultiBean<T> implements Serializable {
        public int type;
        public T data;

        public MultiBean(int type, T data) {
            this.type = type;
            this.data = data;
        }
    }

    public static class ExtraBean implements Serializable {
        public Object data;
        public Object extra;

        public ExtraBean(Object data, Object extra) {
            this.data = data;
            this.extra = extra;
        }
    }

    //<editor-fold desc="成员变量">
    private ViewClickListener itemClickListener = null;
    /**
     * Returned for a null bean; unless layoutIds maps this key, such rows get a plain View.
     */
    public static int UNKNOWN_TYPE = -1;
    private Context context;
    private List<MultiBean> items;
    private Map<Integer, Integer> layoutIds;
    //</editor-fold>

    //<editor-fold desc="构造函数">
    public SimpleMultiAdapter(Context context, List<MultiBean> items, Map<Integer, Integer> layoutIds) {
        this.context = context;
        // Null arguments become empty collections; a given list or map is kept as the same object.
        this.items = (items == null) ? new ArrayList<MultiBean>() : items;
        this.layoutIds = (layoutIds == null) ? new HashMap<Integer, Integer>() : layoutIds;
    }
    //</editor-fold>

    //<editor-fold desc="公有方法">
    public List<MultiBean> getItems() {
        return items;
    }

    public void setItems(List<MultiBean> items) {
        this.items = (items == null) ? new ArrayList<MultiBean>() : items;
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    public MultiBean getItem(int index) {
        // Returns null for an index at or past the end.
        return (items != null && index < items.size()) ? items.get(index) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // A null bean maps to UNKNOWN_TYPE rather than failing.
        MultiBean item = items.get(position);
        return item != null ? item.type : UNKNOWN_TYPE;
    }

    public void setOnItemClickListener(ViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    //</editor-fold>

    //<editor-fold desc="实现方法">
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Integer itemLayoutID = layoutIds.get(viewType);
        // A missing or non-positive layout id falls back to a plain View, e.g. a type 3 row when
        // only 0, 1 and 2 are mapped.
        if (itemLayoutID != null && itemLayoutID > 0) {
            View itemView = LayoutInflater.from(context).inflate(itemLayoutID, parent, false);
            return new ItemViewHolder((itemView));
        }

        View itemView = new View(context);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The click handler reads this tag. Rewriting it on every bind makes a recycled view
        // report its current position.
        itemHolder.itemView.setTag(position);

        if (itemHolder.itemView instanceof RecyclerAdapterListener) {
            // Null beans are skipped, so their row view receives nothing.
            if (getItem(position) != null) {
                ((RecyclerAdapterListener) itemHolder.itemView).onRecyclerItemClick(getItem(position).data, position, this);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="内部类">
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);

            // itemClickListener is read at click time, so a listener set after holders exist still
            // works.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onViewClick(itemView, (int) itemView.getTag());
                    }
                }
            });
        }
    }
    //</editor-fold>
}
