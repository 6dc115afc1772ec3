/*
 * Lists repair areas, each with a title and a row of tag chips. Only one tag can be chosen across
 * all groups. The choice is kept as two indices on the adapter, selectedGroup and selectedTag. A
 * tag click stores them and calls notifyDataSetChanged. Each getView then builds a fresh
 * TagAdapter whose chips colour themselves by comparing their own group and tag index with the
 * stored pair. getSelectedTag reads the chosen text back out through those same indices.
 */
package com.eltera.customer.business.repair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.repair.bean.RepairInitDataRespSpace;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RepairAreaAdapter extends BaseAdapter {

    private List<RepairInitDataRespSpace> areas;
    private Context context;
    /**
     * The group and tag indices are -1 when nothing is chosen. One pair serves every row, so
     * choosing a tag in one group removes the highlight from all other groups.
     */
    private int selectedGroup = -1;
    private int selectedTag = -1;

    public RepairAreaAdapter(Context context, List<RepairInitDataRespSpace> areas) {
        this.context = context;
        this.areas = areas == null ? new ArrayList<RepairInitDataRespSpace>() : areas;
    }

    /**
     * Returns the text of the selected tag, or an empty string when nothing is selected.
     */
    public String getSelectedTag() {
        String tag = "";
        // The bounds checks matter because setAreas keeps the old indices. For example, with
        // selectedGroup 3, a new list of two areas yields "" instead of throwing.
        if (areas != null
                && selectedGroup >= 0
                && selectedGroup < areas.size()
                && areas.get(selectedGroup) != null
                && areas.get(selectedGroup).getDatas() != null
                && selectedTag >= 0
                && selectedTag < areas.get(selectedGroup).getDatas().size()) {
            tag = areas.get(selectedGroup).getDatas().get(selectedTag);
        }
        return tag;
    }

    public void setAreas(List<RepairInitDataRespSpace> areas) {
        // Resets neither the selection nor the view; call notifyDataSetChanged afterwards.
        this.areas = areas == null ? new ArrayList<RepairInitDataRespSpace>() : areas;
    }

    @Override
    public int getCount() {
        return areas == null ? 0 : areas.size();
    }

    public RepairInitDataRespSpace getArea(int position) {
        // Returns null past the end, and getView then leaves the recycled row's old content in
        // place.
        return areas == null || position >= areas.size() ? null : areas.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getArea(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder;
        // A new row is inflated only when nothing can be recycled; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_repair_area, null);
            holder = new AreaViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }

        final RepairInitDataRespSpace area = getArea(position);
        if (area != null) {
            holder.title.setText(area.getTitle());
            // Limits the tag layout to one selected chip per group, alongside the adapter's own
            // single selection.
            holder.tagLayout.setMaxSelectCount(1);
            // A new TagAdapter is built on every bind, so after notifyDataSetChanged each chip's
            // colours are worked out again from the current selection.
            holder.tagLayout.setAdapter(new TagAdapter<String>(area.getDatas()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return createTagView(parent, position, s);
                }

                public View createTagView(FlowLayout parent, int tagPosition, String s) {
                    final TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_repair_area_tags, parent, false);
                    // A tag index outside the data list hides the chip instead of throwing.
                    if (area.getDatas() != null && tagPosition < area.getDatas().size()) {
                        tagView.setText(area.getDatas().get(tagPosition));
                        tagView.setVisibility(View.VISIBLE);
                    } else {
                        tagView.setVisibility(View.GONE);
                    }

                    // Here position is the enclosing row index from getView, because the tag index
                    // is named tagPosition; a chip is highlighted only when both indices match.
                    if (selectedGroup == position && tagPosition == selectedTag) {
                        tagView.setTextColor(context.getResources().getColor(R.color.primaryDark));
                        tagView.setBackgroundResource(R.drawable.repair_area_p);
                    } else {
                        tagView.setTextColor(context.getResources().getColor(R.color.text_color_666666));
                        tagView.setBackgroundResource(R.drawable.repair_area_n);
                    }

                    return tagView;
                }
            });
            holder.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position_tag, FlowLayout parent) {
                    // Saves the row and tag index, then redraws every row so that the previous
                    // highlight in any group is cleared.
                    selectedGroup = position;
                    selectedTag = position_tag;
                    notifyDataSetChanged();
                    return false;
                }
            });
        }
        return convertView;
    }

    public static class AreaViewHolder {
        public TextView title;
        public TagFlowLayout tagLayout;

        public AreaViewHolder(View itemView) {
            title = (TextView) itemView.findViewById(R.id.tv);
            tagLayout = (TagFlowLayout) itemView.findViewById(R.id.fl);
        }
    }
}
