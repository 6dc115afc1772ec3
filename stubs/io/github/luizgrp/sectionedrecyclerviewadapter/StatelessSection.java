// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection (library not
// served): one section of a SectionedRecyclerViewAdapter, an optional header row followed by
// getContentItemsTotal() item rows, each made from the layouts of its SectionParameters.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * No footer, visibility or loading, failed or empty state here, unlike the library's section.
 */
public abstract class StatelessSection {

    final SectionParameters parameters;

    public StatelessSection(SectionParameters sectionParameters) {
        this.parameters = sectionParameters;
    }

    boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    /** Rows of this section: the header, if any, plus the items. */
    int getSectionItemsTotal() {
        return (hasHeader() ? 1 : 0) + getContentItemsTotal();
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position is the item's index within this section. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("You need to implement getHeaderViewHolder() if you set headerResourceId");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
