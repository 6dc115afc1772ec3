/*
 * Lists the station strings of one subway line in the right column with a single highlighted row.
 * Every tap, including one on the row already highlighted, stores the index, redraws and reports
 * the string to the listener. Unlike the district detail list, it offers no setter for the
 * selection.
 */
package com.eltera.customer.business.room.tab.position;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class TabPositionSubwayDetailAdapter extends BaseRecyclerAdapter<String> {

    private OnSubwayDetailSelectedListener listener;
    /**
     * Index of the highlighted station; -1 when none.
     */
    private int selectedPosition = -1;

    public TabPositionSubwayDetailAdapter(List<String> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_filter_tab_position_right;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, final int position, final String item) {
        TextView tv_right = (TextView) holder.getView(R.id.tv_right);
        tv_right.setText(item);
        tv_right.setSelected(selectedPosition == position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Refreshes all rows so the old highlight clears.
                notifyDataSetChanged();
                if(listener != null){
                    listener.onSubwayDetailSelected(item);
                }
            }
        });
    }

    public void setOnSubwayDetailSelectedListener(OnSubwayDetailSelectedListener listener) {
        this.listener = listener;
    }

    public void clearSelection(){
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public interface OnSubwayDetailSelectedListener{
        void onSubwayDetailSelected(String item);
    }

}
