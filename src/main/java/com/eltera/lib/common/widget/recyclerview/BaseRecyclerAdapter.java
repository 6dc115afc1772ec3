/*
 * Supplies a single-layout RecyclerView adapter over a list the caller passes in, and leaves
 * subclasses to name the layout, prepare each new holder and fill it for each item. RecyclerView
 * calls onCreateViewHolder, which inflates getLayoutId into a BaseViewHolder, runs initViewHolder
 * and wires click and long-click forwarding. onBindViewHolder then passes the item at that
 * position to convertItem. The list is kept by reference, and the data methods change what the
 * adapter shows without notifying RecyclerView themselves.
 */
package com.eltera.lib.common.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Type:     Class.
 * Describe: RecyclerView 通用 Adapter
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    private BaseRecyclerAdapter.OnItemLongClickListener itemLongClickListener;
    /**
     * Stored as given, not copied; a null list counts as zero items in getItemCount.
     */
    private List<T> data;

    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void addData(List<T> data) {
        this.data.addAll(data);
    }

    public void addItem(T item) {
        this.data.add(item);
    }

    public List<T> getData() {
        return this.data;
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (this.getLayoutId() == 0) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        } else {
            // attachToRoot is false so RecyclerView can add the inflated row itself; the parent
            // only supplies the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(this.getLayoutId(), parent, false);
            BaseViewHolder viewHolder = new BaseViewHolder(view);
            // Runs once per created holder, before the listeners are set, so setup done here is
            // reused on every later rebinding of that holder.
            this.initViewHolder(viewHolder);
            this.setItemListeners(viewHolder);
            return viewHolder;
        }
    }

    /**
     * Listeners are attached once per holder and read the adapter's listener fields at click time,
     * so listeners set after rows exist still receive events.
     */
    private void setItemListeners(final BaseViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (BaseRecyclerAdapter.this.itemClickListener != null) {
                    BaseRecyclerAdapter.this.itemClickListener.onItemClick(viewHolder);
                }

            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                if (BaseRecyclerAdapter.this.itemLongClickListener != null) {
                    BaseRecyclerAdapter.this.itemLongClickListener.onItemLongClick(viewHolder);
                }

                // Returns true whatever the listener does, so the long press is consumed and no
                // normal click follows it.
                return true;
            }
        });
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        // Looks up the item by adapter position, so the position must lie within the current list
        // size.
        this.convertItem(holder, position, this.data.get(position));
    }

    protected abstract int getLayoutId();

    protected abstract void initViewHolder(BaseViewHolder holder);

    protected abstract void convertItem(BaseViewHolder holder, int position, T item);

    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    @Override
    @SuppressWarnings("unchecked")  // 此处使用@SuppressWarnings("unchecked") 抑制 Android Studio 警告
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever produces BaseViewHolder instances.
        this.bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView.ViewHolder holder);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder);
    }
}
