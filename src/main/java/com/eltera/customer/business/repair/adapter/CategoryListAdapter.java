/*
 * Shows a two-level category list in a RecyclerView. Each entry is a MultiBean holding a type tag
 * and a payload: title rows carry a RepairInitDataRespCategory and data rows carry a
 * RepairInitDataRespCategoryChild. The type tag sets the layout in onCreateViewHolder, the cast in
 * onBindViewHolder and the cell width under a GridLayoutManager. Callers build the flat list
 * themselves, placing each title before its children. Tapping a data cell hands its child object
 * to the registered OnItemClickListener.
 */
package com.eltera.customer.business.repair.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.repair.bean.RepairInitDataRespCategory;
import com.eltera.customer.business.repair.bean.RepairInitDataRespCategoryChild;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned for a null list entry, which then gets a blank placeholder view.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_DATA = 2;

    private Context context;
    /**
     * Never null once constructed or reset, because null is swapped for an empty list; a non-null
     * list is kept by reference, so the caller's later edits to it show up here.
     */
    private List<MultiBean> beans;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CategoryListAdapter(Context context,
                               List<MultiBean> beans) {
        this.context = context;
        this.beans = beans == null ? new ArrayList<MultiBean>() : beans;
    }

    public List<MultiBean> getBeans() {
        return beans;
    }

    /**
     * Does not notify the RecyclerView, so the caller must call notifyDataSetChanged after
     * replacing the list.
     */
    public void setBeans(List<MultiBean> beans) {
        this.beans = beans == null ? new ArrayList<MultiBean>() : beans;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public MultiBean getBean(int position) {
        // Returns null rather than throwing when the position is past the end.
        return beans == null || position >= beans.size() ? null : beans.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Indexes the list directly, so the position must be within 0..size-1.
        final MultiBean bean = beans.get(position);
        return bean == null ? TYPE_UNKNOWN : bean.type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // The lookup is installed only if the RecyclerView already has a GridLayoutManager
            // when this adapter is attached. For example, with a span count of 6, a title followed
            // by four children lays out as the title row, then three children, then one child
            // alone.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // titles fill the whole row, data cells take a third of it
                    int span = 0;
                    switch (type) {
                        case TYPE_DATA:
                            span = 2;
                            break;
                        case TYPE_TITLE:
                            span = 6;
                            break;
                    }
                    return span;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than title or data gets an empty View, so an unrecognised row still gets
        // a holder and draws nothing.
        switch (viewType) {
            case TYPE_TITLE: {
                View view = LayoutInflater.from(context).inflate(R.layout.cell_repair_classify_content_title, parent, false);
                holder = new TitleViewHolder(view);
                break;
            }
            case TYPE_DATA: {
                View view = LayoutInflater.from(context).inflate(R.layout.cell_repair_classify_content_data, parent, false);
                holder = new DataViewHolder(view);
                break;
            }
            case TYPE_UNKNOWN:
            default: {
                View view = new View(context);
                holder = new DefaultViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is taken from the bean list again, so the cast below matches the holder
        // onCreateViewHolder made for this position.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_TITLE: {
                final TitleViewHolder theHolder = (TitleViewHolder) holder;
                // Assumes a TYPE_TITLE entry carries a RepairInitDataRespCategory; any other
                // payload throws ClassCastException.
                final RepairInitDataRespCategory bean = (RepairInitDataRespCategory) getBean(position).data;
                theHolder.title.setText(bean.getName());
                break;
            }
            case TYPE_DATA: {
                final DataViewHolder theHolder = (DataViewHolder) holder;
                final RepairInitDataRespCategoryChild bean = (RepairInitDataRespCategoryChild) getBean(position).data;

                theHolder.text.setText(bean.getName());
                ImageLoader.load(bean.getImg_url(), theHolder.icon);
                // The listener is set again on every bind because holders are reused; each new
                // closure captures this row's bean and replaces the previous row's listener.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so a listener registered after
                        // binding still receives clicks.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(bean);
                        }
                    }
                });
                break;
            }
        }
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {

        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView icon;
        public TextView text;

        public DataViewHolder(View itemView) {
            super(itemView);

            icon = (SimpleDraweeView) itemView.findViewById(R.id.icon);
            text = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    /**
     * The type must be TYPE_TITLE or TYPE_DATA, and it must match the class of data, because
     * onBindViewHolder casts data according to the type.
     */
    public static class MultiBean<T> implements Serializable {
        public int type;
        public T data;

        public MultiBean(int type, T data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Called only for data cells; title rows get no click handler.
     */
    public interface OnItemClickListener {
        public void onItemClick(RepairInitDataRespCategoryChild bean);
    }
}
