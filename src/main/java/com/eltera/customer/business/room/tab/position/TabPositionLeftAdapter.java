/*
 * Drives the left column of top-level position modes, such as no limit, nearby, district and
 * subway, and keeps one row selected. The constructor and resetToDistrict both search for the row
 * whose text equals the district label and select it, so district is the default mode. Taps always
 * store the row, redraw and report the bean to the listener, which switches the middle column.
 */
package com.eltera.customer.business.room.tab.position;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class TabPositionLeftAdapter extends BaseRecyclerAdapter<TabPositionLeftBean> {

    private OnLeftSelectedListener listener;
    /**
     * Starts at 1 so that, if no row matches the district label, the second row stays selected.
     */
    private int selectedPosition = 1;
    public TabPositionLeftAdapter(List<TabPositionLeftBean> data) {
        super(data);
        // 默认选择区域
        for (int i = 0; i < data.size(); i++) {
            if(AppContext.getContext().getString(R.string.room_filter_position_district)
                    .equals(data.get(i).left)){
                selectedPosition = i;
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_filter_tab_position_left;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, final int position, final TabPositionLeftBean bean) {
        TextView tv_left = (TextView) holder.getView(R.id.tv_left);
        View view_leftLine = holder.getView(R.id.view_leftLine);
        tv_left.setText(bean.left);
        tv_left.setSelected(selectedPosition == position);
        view_leftLine.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
                if(listener != null){
                    listener.onLeftSelected(bean);
                }
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnLeftSelectedListener(OnLeftSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the constructor, this keeps the current index when no row matches, and it always
     * redraws.
     */
    public void resetToDistrict() {
        for (int i = 0; i < getData().size(); i++) {
            if (AppContext.getContext().getString(R.string.room_filter_position_district)
                    .equals(getData().get(i).left)) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the index; callers redraw themselves and must shift it when rows are inserted
     * before it.
     */
    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public interface OnLeftSelectedListener {
        void onLeftSelected(TabPositionLeftBean bean);
    }
}
