/*
 * Row view for one step of a service progress timeline. The adapter passes a
 * SimpleMultiAdapter.ExtraBean whose data is the step and whose extra, read as an Integer, marks
 * the last position as extra minus one. Position 0 gets the highlighted icon and title color, and
 * the last position hides its line. Title, time and optional description come from the
 * CleaningRespProcessBean.
 */
package com.eltera.customer.business.cleaning.cell;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.cleaning.bean.CleaningRespProcessBean;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;

/**
 * 描述：处理进度条目
 */

public class CleaningDetailStateProcessItemCell extends LinearLayout implements RecyclerAdapterListener {
    private Activity activity;
    @BindView(R.id.detail_state_icon)
    ImageView detailStateIcon;
    @BindView(R.id.detail_state_line)
    ImageView detailStateLine;
    @BindView(R.id.detail_state_title)
    TextView detailStateTitle;
    @BindView(R.id.detail_state_sub_title)
    TextView detailStateSubTitle;
    @BindView(R.id.detail_state_time)
    TextView detailStateTime;

    public CleaningDetailStateProcessItemCell(Context context) {
        super(context);
    }

    public CleaningDetailStateProcessItemCell(Context context, @Nullable AttributeSet attrs) {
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
    public void onRecyclerItemClick(Object item, int position, RecyclerView.Adapter adapter) {
        // Only the first row gets the _p icon; every other row gets the _n icon.
        if (position == 0) {
            detailStateIcon.setBackgroundResource(R.drawable.icon_service_process_p);
        } else {
            detailStateIcon.setBackgroundResource(R.drawable.icon_service_process_n);
        }
        SimpleMultiAdapter.ExtraBean extraBean = null;
        if (item != null && item instanceof SimpleMultiAdapter.ExtraBean) {
            extraBean = (SimpleMultiAdapter.ExtraBean) item;
            // With extra 4, position 3 is the last row and its line is hidden; a null extra leaves
            // every line visible. A non-Integer extra makes the cast throw.
            if (extraBean.extra != null && position == (Integer) extraBean.extra - 1) {
                detailStateLine.setVisibility(View.INVISIBLE);
            } else {
                detailStateLine.setVisibility(View.VISIBLE);
            }
        }
        // Text is updated only when data is a CleaningRespProcessBean; otherwise the views keep
        // what an earlier bind set.
        if (extraBean != null && extraBean.data != null && extraBean.data instanceof CleaningRespProcessBean) {
            CleaningRespProcessBean bean = (CleaningRespProcessBean) extraBean.data;
            if (position == 0) {
                // Uses the activity set in onFinishInflate; colorPrimary marks the first row and
                // gray marks the rest.
                detailStateTitle.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            } else {
                detailStateTitle.setTextColor(activity.getResources().getColor(R.color.text_color_999999));
            }
            detailStateTitle.setText(bean.getTitle());
            detailStateTime.setText(bean.getAcceptance_time());
            // A null or empty description hides the subtitle so it takes no space; rebinding with
            // text shows it again.
            if (TextUtils.isEmpty(bean.getDesc())) {
                detailStateSubTitle.setVisibility(View.GONE);
            } else {
                detailStateSubTitle.setVisibility(View.VISIBLE);
                detailStateSubTitle.setText(bean.getDesc());
            }
        }
    }
}
