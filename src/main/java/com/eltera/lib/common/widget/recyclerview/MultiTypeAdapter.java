/*
 * Supplies a RecyclerView adapter whose rows may use different layouts, chosen for each item by a
 * MultiTypeSupport that the subclass provides. RecyclerView asks getItemViewType, which forwards
 * the position and item to getViewType. onCreateViewHolder maps that type to a layout, inflates it
 * and lets initViewHolder set it up, and onBindViewHolder hands the item to convertItem. Unlike
 * BaseRecyclerAdapter, no click listeners are attached here.
 */
package com.eltera.lib.common.widget.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Type:     Class.
 * Describe: RecyclerView 多样式 Item 通用 Adapter
 */

public abstract class MultiTypeAdapter<T> extends RecyclerView.Adapter {
    private List<T> data;
    private MultiTypeAdapter.MultiTypeSupport<T> typeSupport;
    /**
     * Describe: 多 ViewType 创建支持
     *
     * @param <T> Item type
     */
    public interface MultiTypeSupport<T> {
        /**
         * Describe: 创建不同 ViewType
         *
         * @param position Position
         * @param t        Item
         *
         * @return Type
         */
        int getViewType(int position, T t);

        /**
         * Describe: 创建不同 ViewType 关联的 Layout
         *
         * @param viewType ViewType
         *
         * @return LayoutId
         */
        @LayoutRes
        int getLayoutId(int viewType);
    }

    public MultiTypeAdapter(List<T> data) {
        this.data = data;
        // getMultiTypeSupport runs inside this constructor, before subclass field initializers, so
        // the object it returns must not rely on subclass fields.
        this.typeSupport = this.getMultiTypeSupport();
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
        // A missing support or a layout id of 0 for this view type fails at holder creation with
        // an IllegalArgumentException.
        if (this.typeSupport == null || this.typeSupport.getLayoutId(viewType) == 0) {
            throw new IllegalArgumentException("onCreateMultiViewType must not be null!");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(this.typeSupport.getLayoutId(viewType), parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        this.initViewHolder(viewType, viewHolder);

        return viewHolder;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        this.convertItem(holder, position, this.data.get(position));
    }

    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    public int getItemViewType(int position) {
        // Without a support this falls back to RecyclerView's default type, which is 0 for every
        // position.
        return this.typeSupport != null ? this.typeSupport.getViewType(position, this.data.get(position)) : super.getItemViewType(position);
    }

    protected abstract MultiTypeAdapter.MultiTypeSupport<T> getMultiTypeSupport();

    protected abstract void initViewHolder(int viewType, BaseViewHolder holder);

    protected abstract void convertItem(BaseViewHolder holder, int position, T item);

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns BaseViewHolder instances.
        this.bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }
}
