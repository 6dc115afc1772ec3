/*
 * Lists subway lines in the middle column by subway_name and highlights a single chosen row with
 * selected text and a visible left line. Tapping a different row stores it, redraws and passes the
 * bean to the listener, which opens that line's stations in the right column. getSelectedSubway
 * lets the view rebuild the line part of the filter key after a station is picked.
 */
package com.eltera.customer.business.room.tab.position;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class TabPositionSubwayAdapter extends BaseRecyclerAdapter<TabPositionSubwayBean> {

    private OnSubwaySelectedListener listener;
    /**
     * -1 while no line is chosen; clearSelection restores it.
     */
    private int selectedPosition = -1;

    public TabPositionSubwayAdapter(List<TabPositionSubwayBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_filter_tab_position_center;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, final int position, final TabPositionSubwayBean bean) {
        TextView tv_center = (TextView) holder.getView(R.id.tv_center);
        View view_leftLine = holder.getView(R.id.view_leftLine);
        tv_center.setText(bean.subway_name);
        tv_center.setSelected(selectedPosition == position);
        view_leftLine.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the already highlighted line is ignored, because position is never
                // negative and must differ from the stored index.
                if(selectedPosition == -1 || selectedPosition != position){
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if(listener != null){
                        listener.onSubwaySelected(bean);
                    }
                }
            }
        });
    }

    public void setOnSubwaySelectedListener(OnSubwaySelectedListener listener) {
        this.listener = listener;
    }

    public void clearSelection(){
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Throws IndexOutOfBoundsException while selectedPosition is -1, so it only works after a line
     * has been tapped.
     */
    public TabPositionSubwayBean getSelectedSubway() {
        return getData().get(selectedPosition);
    }


    public interface OnSubwaySelectedListener {
        void onSubwaySelected(TabPositionSubwayBean bean);
    }
}
