/*
 * Full-width banner at the top of the repair list that opens the new-repair screen. Each bind
 * sizes the image to the screen width and a height of width divided by 1.916, keeping that aspect
 * ratio on any device: 1080 px wide gives 563 px tall. A tap opens the apply screen and then
 * records a "repair_new" analytics event.
 */
package com.eltera.customer.business.repair.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.ScreenUtils;

/**
 * 说明 ：ListHeader
 */

public class RepairListHeaderCell extends LinearLayout implements RecyclerAdapterListener {

    private Activity activity;
    @BindView(R.id.list_iv)
    ImageView listIv;

    public RepairListHeaderCell(Context context) {
        super(context);
    }

    public RepairListHeaderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
        ButterKnife.bind(this, this);
    }

    @Override
    public void onRecyclerItemClick(Object model, int adapterPosition, RecyclerView.Adapter adapter) {
        // Made visible on every bind.
        setVisibility(VISIBLE);

        // The cast relies on listIv sitting directly in this LinearLayout; when no params exist
        // yet, new ones are created and then overwritten.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listIv.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        layoutParams.width = screenWidth;
        // The float division is truncated toward zero by the int cast.
        layoutParams.height = (int) (screenWidth / 1.916f);
        listIv.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.list_iv)
    public void onViewClicked() {
        // activity is null only in the layout editor.
        CustomerRouter.openRepairApply(activity);

        AnalyticsHelper.getInstance().onEvent(activity, "repair_new");
    }

}
