/*
 * Builds the rows of a home screen list, with one row per HomeDataBean section and each section's
 * own type field choosing which holder renders it. getItemViewType reads that type, createHolder
 * turns it into a holder through that holder class's create factory, and bindViewHolder casts the
 * holder back to the same class before binding. The two switches must therefore stay paired case
 * for case. The adapter holds the caller's list reference directly, so setItems is the way to swap
 * data and refresh.
 */
package com.eltera.customer.business.home;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.eltera.customer.business.home.circle.BusinessCircleHolder;
import com.eltera.customer.business.home.lifeService.LifeServiceHolder;
import com.eltera.customer.business.home.rent.RentHolder;
import com.eltera.customer.business.home.story.StoryViewHolder;
import com.eltera.customer.business.home.tab.TabHolder;
import com.eltera.customer.business.util.BindingViewHolder;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_BUSINESS_CIRCLE = 2;
    private static final int TYPE_GRID = 3;
    private static final int TYPE_LIFE_SERVICE = 4;
    private static final int TYPE_ACTIVITY = 5;

    /**
     * May be null; getItemCount then reports 0, so no other method is called for it.
     */
    private List<HomeDataBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public HomeAdapter(List<HomeDataBean> data) {
        this.items = data;
    }

    public void setItems(List<HomeDataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Each type constant is paired with exactly one holder factory here. bindViewHolder relies on
     * that pairing for its casts.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BindingViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_BANNER:
                viewHolder = TabHolder.create(parent);
                break;
            case TYPE_BUSINESS_CIRCLE:
                viewHolder = BusinessCircleHolder.create(parent);
                break;
            case TYPE_GRID:
                viewHolder = RentHolder.create(parent);
                break;
            case TYPE_LIFE_SERVICE:
                viewHolder = StoryViewHolder.create(parent);
                break;
            case TYPE_ACTIVITY:
                viewHolder = LifeServiceHolder.create(parent);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    /**
     * Any failure, such as a cast that does not match the created holder or a bad index, is caught
     * and printed. The row then stays unbound instead of crashing the list.
     */
    public void bindViewHolder(BaseViewHolder holder, final int position) {
        try {
            HomeDataBean bean = items.get(position);
            switch (getItemViewType(position)) {
                case TYPE_BANNER:
                    ((TabHolder)holder).bind(bean.data);
                    break;
                case TYPE_BUSINESS_CIRCLE:
                    ((BusinessCircleHolder) holder).bind(bean);
                    break;
                case TYPE_GRID:
                    ((RentHolder) holder).bind(bean);
                    break;
                case TYPE_LIFE_SERVICE:
                    ((StoryViewHolder) holder).bind(bean);
                    break;
                case TYPE_ACTIVITY:
                    ((LifeServiceHolder) holder).bind(bean);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value is the bean's own type field, for example 2 for a business circle section. The
        // super fallback only applies to an empty or null list, which getItemCount already reports
        // as 0 rows.
        return items != null && items.size() > 0 ? items.get(position).type : super.getItemViewType(position);
    }
}
