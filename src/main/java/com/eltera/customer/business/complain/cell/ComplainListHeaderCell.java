/*
 * Header cell of the complaint list, offering a button to start a new complaint. After inflation,
 * ButterKnife attaches the click handler and the host Activity is cached. onRecyclerItemClick only
 * makes the header visible. A click calls NavigationHelper.openMyComplain and reports a
 * "complain_new" event through AnalyticsHelper.
 */
package com.eltera.customer.business.complain.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.complain.ui.ComplainListActivity;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.lib.AnalyticsHelper;

/**
 * 投诉,建议列表的头部
 */
public class ComplainListHeaderCell extends LinearLayout implements RecyclerAdapterListener {

    /**
     * Host Activity from getContext(); it stays null in edit mode, where the instanceof check in
     * onViewClicked is false, so a click does nothing there.
     */
    private Activity activity;

    public ComplainListHeaderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComplainListHeaderCell(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);

        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }


    /**
     * Both arguments are ignored; the header holds no data, so binding only resets its visibility.
     */
    @Override
    public void onRecyclerItemClick(Object view, int position, RecyclerView.Adapter adapter) {
        // 头部
        setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.list_apply_click)
    public void onViewClicked() {
        // Reacts only when hosted by ComplainListActivity; in any other Activity a click is
        // ignored and no event is sent.
        if (activity instanceof ComplainListActivity) {
            NavigationHelper.openMyComplain(activity);

            // 上报
            AnalyticsHelper.getInstance().onEvent(activity, "complain_new");
        }
    }
}
