/*
 * Draws one step of a repair's progress timeline. Position 0 gets the highlighted icon and a
 * primary-coloured title, later steps the plain icon and a grey title. The model is expected to be
 * a SimpleMultiAdapter.ExtraBean whose data holds a RepairRespProcessBean and whose extra holds
 * the step count, used to hide the connector line under the last step. The description row takes
 * space only when its text is non-empty.
 */
package com.eltera.customer.business.repair.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.repair.bean.RepairRespProcessBean;

/**
 * 说明 ：维修状态Item
 */

public class RepairDetailStateProcessItemCell extends LinearLayout implements RecyclerAdapterListener {

    private Activity activity;
    @BindView(R.id.detail_state_icon)
    ImageView detailStateIcon;
    @BindView(R.id.detail_state_line)
    ImageView detailStateLine;
    @BindView(R.id.detail_state_title)
    TextView detailStateTitle;
    @BindView(R.id.detail_state_time)
    TextView detailStateTime;
    @BindView(R.id.detail_state_sub_title)
    TextView detailStateSubTitle;

    public RepairDetailStateProcessItemCell(Context context) {
        super(context);
    }

    public RepairDetailStateProcessItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }

    @Override
    public void onRecyclerItemClick(Object model, int adapterPosition, RecyclerView.Adapter adapter) {
        // The icon is set before any model check, so even a null or other model gets one.
        if (adapterPosition == 0) {
            detailStateIcon.setBackgroundResource(R.drawable.icon_service_process_p);
        } else {
            detailStateIcon.setBackgroundResource(R.drawable.icon_service_process_n);
        }
        SimpleMultiAdapter.ExtraBean extraBean = null;
        if (model != null && model instanceof SimpleMultiAdapter.ExtraBean) {
            extraBean = (SimpleMultiAdapter.ExtraBean) model;
            // extra is read as the total count: with 4 steps, position 3 hides the line and
            // positions 0 to 2 show it. A null extra shows the line.
            if (extraBean.extra != null && adapterPosition == (int) extraBean.extra - 1) {
                detailStateLine.setVisibility(INVISIBLE);
            } else {
                detailStateLine.setVisibility(VISIBLE);
            }
        }

        // If data is null or of another type, the text views keep whatever they showed before.
        if (extraBean != null && extraBean.data != null && extraBean.data instanceof RepairRespProcessBean) {
            RepairRespProcessBean data = (RepairRespProcessBean) extraBean.data;
            if (adapterPosition == 0) {
                detailStateTitle.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            } else {
                detailStateTitle.setTextColor(activity.getResources().getColor(R.color.text_color_999999));
            }
            detailStateTitle.setText(data.getTitle());
            detailStateTime.setText(data.getAcceptance_time());
            // GONE rather than INVISIBLE, so an empty description leaves no blank gap.
            if (TextUtils.isEmpty(data.getDesc())) {
                detailStateSubTitle.setVisibility(GONE);
            } else {
                detailStateSubTitle.setVisibility(VISIBLE);
                detailStateSubTitle.setText(data.getDesc());
            }
        }

    }

}
