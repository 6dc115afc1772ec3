/*
 * Renders one titled group of result strings as a header row followed by one row per string, for
 * use inside a sectioned RecyclerView adapter. Item taps report the string at that row to an
 * optional listener.
 */
package com.eltera.customer.business.search.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class SearchResultSection extends StatelessSection {

    private OnItemClickListener listener;

    private String title;

    private List<String> dataList;

    /**
     * Uses the child layout for items and the header layout for the title row; the list is stored
     * as given, so its size sets the row count.
     */
    public SearchResultSection(String title, List<String> dataList) {
        // call constructor with layout resources for this Section header and items
        super(new SectionParameters.Builder(R.layout.item_search_result_child)
                .headerResourceId(R.layout.item_search_result_header)
                .build());

        this.title = title;
        this.dataList = dataList;
    }

    @Override
    public int getContentItemsTotal() {
        return dataList.size(); // number of items of this section
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // return a custom instance of ViewHolder for the items of this section
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because getItemViewHolder creates every item holder as a ChildViewHolder.
        ChildViewHolder itemHolder = (ChildViewHolder) holder;

        // bind your view here
        final String item = dataList.get(position);
        itemHolder.textView.setText(item);

        // A fresh listener is set on each bind, so a recycled row reports the string at its latest
        // position.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //事件处理,启动
                if (listener != null) {
                    // Taps do nothing until a listener is set; any exception from the listener is
                    // printed and not rethrown.
                    try {
                        listener.onItemClick(dataList.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        // bind your header view here
        headerHolder.titleView.setText(title);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped string, which SearchResultFragment reposts as a search event.
     */
    public interface OnItemClickListener {
        void onItemClick(String keyword);
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        HeaderViewHolder(View view) {
            super(view);

            // Expects a TextView with id tv_header in the header layout.
            titleView = (TextView) view.findViewById(R.id.tv_header);
        }
    }

    private static class ChildViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        ChildViewHolder(View view) {
            super(view);
            // Expects a TextView with id tv_child in the item layout.
            textView = (TextView) view.findViewById(R.id.tv_child);
        }
    }
}
