/*
 * Single-layout counterpart of SimpleMultiAdapter, where every row inflates layoutId. Each bind
 * tags the row view with its position and passes the item to the view if it implements
 * RecyclerAdapterListener. Clicks report the tagged position to the ViewClickListener.
 * selectedPosition is only stored for callers and row views, and setItems keeps the given list
 * without notifying.
 */
package com.eltera.customer.business.common.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.common.listener.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * -1 means no selection; the adapter itself never reads it.
   */
  private int selectedPosition = -1;
  private ViewClickListener itemClickListener = null;
  private Context context;
  private List<T> items;
  private @LayoutRes
  int layoutId;

  public SimpleRecyclerAdapter(Context context, List<T> items, @LayoutRes int layoutId) {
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

  public List<T> getItems() {
    return items;
  }

  public void setItems(List<T> items) {
    this.items = (items == null) ? new ArrayList<T>() : items;
  }

  @Override public int getItemCount() {
    return (items == null) ? 0 : items.size();
  }

  /**
   * Returns null for an index at or past the end.
   */
  public T getItem(int index) {
    return (items != null && index < items.size()) ? items.get(index) : null;
  }

  public void setOnItemClickListener(ViewClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
    return new SimpleRecyclerAdapter.ItemViewHolder(itemView);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder itemHolder = (ItemViewHolder) holder;

    // Rewritten on every bind so a recycled view reports its current position when clicked.
    itemHolder.itemView.setTag(position);

    // Unlike SimpleMultiAdapter, the item is passed even when it is null.
    if (itemHolder.itemView instanceof RecyclerAdapterListener) {
      ((RecyclerAdapterListener) itemHolder.itemView).onRecyclerItemClick(getItem(position), position, this);
    }
  }

  public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
      super(itemView);

      // itemClickListener is read at click time, so it may be set after binding.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (itemClickListener != null) {
            itemClickListener.onViewClick(itemView, (int) itemView.getTag());
          }
        }
      });
    }
  }
}
