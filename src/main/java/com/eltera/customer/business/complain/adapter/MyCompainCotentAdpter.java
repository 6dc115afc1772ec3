/*
 * Lists the child entries of one complaint category, each with a checkbox, a name and an advice
 * text that shows only while the entry is checked. The adapter holds the selection itself:
 * selectedCheckBox is the box checked last and selectedPosition is its row. Checking a row
 * unchecks the previous one, reveals its advice and reports the child's id through
 * ChildSelectListener. Every bind goes through bindHolder, which also re-applies the kept
 * selection.
 */
package com.eltera.customer.business.complain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.complain.bean.ComplainCategoryResp;

import java.util.List;

public class MyCompainCotentAdpter extends RecyclerView.Adapter<MyCompainCotentAdpter.ViewHolder> {
    public LayoutInflater inflater;
    public List<ComplainCategoryResp.ChildBean> items;
    private ChildSelectListener listener;
    /**
     * Checkbox checked last. Its tag holds the row it was bound to, which is how the listener
     * tells it apart from the box just tapped.
     */
    private CheckBox selectedCheckBox;
    /**
     * Row to check on bind. The value 0 makes the first child selected as soon as it is bound.
     */
    public int selectedPosition = 0;

    public MyCompainCotentAdpter(List<ComplainCategoryResp.ChildBean> items
            , Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(ChildSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cell_my_complain_item_content, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Every bind starts from unchecked with the advice hidden. The kept selected position (0 at
     * first) is then checked last, after the listener is attached, so the first child is selected
     * and reported by default.
     */
    public void bindHolder(final ViewHolder holder, final int position) {
        final ComplainCategoryResp.ChildBean bean = items.get(position);
        holder.mTvTitle.setText(bean.getName());
        holder.mTvContent.setText(bean.getAdvice());
        // The tag carries the row position, so the shared listener logic reads the row from the
        // button and not from a captured view.
        holder.mCheckBox.setTag(position);
        holder.mCheckBox.setChecked(false);
        holder.mTvContent.setVisibility(View.GONE);
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int tag = (Integer) buttonView.getTag();
                if (selectedCheckBox != null) {
                    int lastClickPosition = (Integer) selectedCheckBox.getTag();
                    // Checking a different row first unchecks the previous box. That call
                    // re-enters this listener with isChecked false, and the only thing it does
                    // there is hide that row's advice.
                    if (lastClickPosition != tag && isChecked) {
                        selectedCheckBox.setChecked(false);
                    }
                }
                // Only checking updates the selection, so unchecking leaves selectedCheckBox and
                // selectedPosition on the old row.
                if (isChecked) {
                    selectedCheckBox = (CheckBox) buttonView;
                    selectedPosition = tag;
                    if (listener != null) {
                        listener.onChildSelected(bean.getId());
                    }
                }
                // The advice is toggled only when the button's current tag matches the row this
                // listener was created for.
                if (tag == position) {
                    holder.mTvContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }

            }
        });
        // Example: after row 2 was chosen, binding row 2 again checks it once more and reports its
        // child id a second time.
        if (position == selectedPosition) {
            holder.mCheckBox.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_content)
        CheckBox mCheckBox;
        @BindView(R.id.text_content_title)
        TextView mTvTitle;
        @BindView(R.id.text_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ChildSelectListener {
        void onChildSelected(int childId);
    }
}
