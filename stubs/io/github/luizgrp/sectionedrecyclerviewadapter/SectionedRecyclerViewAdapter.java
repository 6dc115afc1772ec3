// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
// (library not served): a RecyclerView adapter showing its sections one after another, each as
// its header row and item rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Every section always shows, with no footer or state rows, whereas the library also skips
 * sections made invisible and adds footer, loading, failed and empty rows.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<StatelessSection> sections = new ArrayList<>();
    /** View type base of each section, in step with sections; each base holds two types. */
    private final List<Integer> typeBases = new ArrayList<>();
    private int nextTypeBase = 0;

    /**
     * Returns nothing here, while the library's addSection returns the section's generated tag.
     */
    public void addSection(StatelessSection section) {
        sections.add(section);
        typeBases.add(nextTypeBase);
        nextTypeBase += 2;
    }

    public void removeAllSections() {
        sections.clear();
        typeBases.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            StatelessSection section = sections.get(i);
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                boolean header = section.hasHeader() && position == start;
                return typeBases.get(i) + (header ? TYPE_HEADER : TYPE_ITEM);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int base = viewType - viewType % 2;
        int index = typeBases.indexOf(base);
        if (index < 0) {
            throw new IllegalStateException("No section for view type " + viewType);
        }
        StatelessSection section = sections.get(index);
        boolean header = viewType % 2 == TYPE_HEADER;
        int layout = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (StatelessSection section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int relative = position - start;
                if (section.hasHeader()) {
                    if (relative == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    relative--;
                }
                section.onBindItemViewHolder(holder, relative);
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
