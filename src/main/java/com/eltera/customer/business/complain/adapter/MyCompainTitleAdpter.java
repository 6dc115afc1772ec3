/*
 * Shows complaint category titles as tabs, each sized to a fixed fraction of the screen width, and
 * tracks which tab is highlighted. A click reports its position to TitleSelectListener and colors
 * that tab. It then resets the color of the tab clicked before, which is kept in selectedView.
 * Binding the first row while nothing is selected clicks it in code, so the first tab starts out
 * selected.
 */
package com.eltera.customer.business.complain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ScreenUtils;

import java.util.List;

public class MyCompainTitleAdpter extends RecyclerView.Adapter<MyCompainTitleAdpter.ViewHolder> {
    public LayoutInflater inflater;
    public List<String> items;
    private TitleSelectListener listener;
    /**
     * Title view of the last clicked tab. Its tag holds the row it was bound to.
     */
    private TextView selectedView;

    public MyCompainTitleAdpter(List<String> items
            , Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cell_my_complain_item_top, parent, false);
        // Each tab is two sevenths of the screen width; on a 1080 px wide screen that is 1080 * 2
        // / 7 = 308 px after integer division.
        view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 2 / 7, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        String bean = items.get(position);
        holder.mTv.setText(bean);
        holder.mTv.setTag(position);
        // Every bind resets the default color, so a recycled view does not keep the highlight of
        // the row it showed before.
        holder.mTv.setTextColor(Color.parseColor("#666666"));
        holder.mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                if (tag == position) {
                    // With no listener set, the click changes nothing, not even the highlight.
                    if (listener != null) {
                        listener.onTitleSelected(position);
                        holder.mTv.setTextColor(Color.parseColor("#3dbcc6"));
                        if (selectedView != null) {
                            int lastClickPosition = (int) selectedView.getTag();
                            // Clicking the tab that is already selected keeps its highlight
                            // instead of resetting it.
                            if (lastClickPosition != position) {
                                selectedView.setTextColor(Color.parseColor("#666666"));
                            }
                        }
                        selectedView = holder.mTv;
                    }
                }

            }
        });

        // Clicking position 0 while nothing is selected yet selects the first tab. The listener has to be set before
        // binding, or the default selection is lost.
        if (position == 0 && selectedView == null) {
            holder.mTv.performClick();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListener(TitleSelectListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TitleSelectListener {
        void onTitleSelected(int position);
    }
}
