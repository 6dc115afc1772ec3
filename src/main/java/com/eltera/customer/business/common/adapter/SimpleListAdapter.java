/*
 * Adapts a list to a ListView using one layout, letting each row view fill itself. getView
 * inflates layoutId once per recycled view and caches it in an ItemHolder tag. On every bind, if
 * the root view implements ItemAdapterListener, it calls onAdapterItemClick with the item,
 * position and adapter. Rows whose root does not implement it show the layout unchanged.
 */
package com.eltera.customer.business.common.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eltera.customer.business.common.listener.ItemAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class SimpleListAdapter<T> extends BaseAdapter {
  private Context context;
  private List<T> items;
  private @LayoutRes
  int layoutId;

  /**
   * -1 means nothing is selected. The adapter only stores this value for callers and row views to
   * read.
   */
  private int selectedPosition = -1;

  public SimpleListAdapter(Context context, List<T> items, @LayoutRes int layoutId) {
    this.context = context;
    this.items = (items == null) ? new ArrayList<T>() : items;
    this.layoutId = layoutId;
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  /**
   * Keeps the given list, not a copy, and does not notify; callers call notifyDataSetChanged
   * themselves.
   */
  public void setItems(List<T> items) {
    this.items = (items == null) ? new ArrayList<T>() : items;
  }

  public List<T> getItems() {
    return items;
  }

  @Override public int getCount() {
    return (items == null) ? 0 : items.size();
  }

  @Override public T getItem(int position) {
    // Returns null, instead of throwing, for positions at or past the end.
    return (items != null && position < items.size()) ? items.get(position) : null;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ItemHolder holder;

    if (convertView == null) {
      convertView = View.inflate(context, layoutId, null);
      holder = new ItemHolder(convertView);
      convertView.setTag(holder);
    } else{
      holder = (ItemHolder) convertView.getTag();
    }

    if (holder.itemView instanceof ItemAdapterListener) {
      ((ItemAdapterListener) holder.itemView).onAdapterItemClick(getItem(position), position, this);
    }

    return convertView;
  }

  public static class ItemHolder {
    public View itemView;

    public ItemHolder(View itemView) {
      this.itemView = itemView;
    }
  }
}
