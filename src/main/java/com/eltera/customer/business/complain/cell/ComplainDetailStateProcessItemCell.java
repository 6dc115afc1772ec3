/*
 * One row of the service-process list, drawn as a header icon, a connector line, a title, a date
 * and a description. After inflation, ButterKnife fills the view fields and the host Activity is
 * cached. onRecyclerItemClick then binds each row from its position and a
 * SimpleMultiAdapter.ExtraBean. The row styles itself from the position: the first row is
 * highlighted and the last row has no connector line. Its texts come from the ProcessBean carried
 * in the bean, and the text colours are looked up through the cached Activity's resources.
 */
package com.eltera.customer.business.complain.cell;

import android.app.Activity;
import android.content.Context;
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
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.complain.bean.ComplainDeitailData;

/**
 * 服务流程
 */
public class ComplainDetailStateProcessItemCell extends LinearLayout implements RecyclerAdapterListener {

    @BindView(R.id.detail_state_line)
    ImageView detailStateLine;
    @BindView(R.id.detail_state_title)
    TextView detailStateTitle;
    @BindView(R.id.detail_state_data)
    TextView detailStateData;
    @BindView(R.id.detail_state_decription)
    TextView detailStateDecription;
    @BindView(R.id.detail_state_header)
    ImageView detailStateHeader;
    /**
     * Host Activity taken from the context in onFinishInflate; it stays null in edit mode, where
     * getContext() need not be an Activity.
     */
    private Activity activity;

    public ComplainDetailStateProcessItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComplainDetailStateProcessItemCell(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The view fields must be bound here, before any row is bound, because onRecyclerItemClick
        // uses them directly.
        ButterKnife.bind(this, this);
        // The cast runs only outside edit mode, since layout-editor contexts need not be
        // Activities.
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }

    /**
     * Binds one row despite the name. item is expected to be an ExtraBean whose extra is read as
     * the total row count.
     */
    @Override
    public void onRecyclerItemClick(Object item, int position, RecyclerView.Adapter adapter) {
        // Position 0 gets the icon_service_process_p background and every later row gets
        // icon_service_process_n; this runs even when item is not an ExtraBean.
        if (position == 0) {
            detailStateHeader.setBackgroundResource(R.drawable.icon_service_process_p);
        } else {
            detailStateHeader.setBackgroundResource(R.drawable.icon_service_process_n);
        }

        SimpleMultiAdapter.ExtraBean extraBean = null;
        if (item != null && item instanceof SimpleMultiAdapter.ExtraBean) {
            extraBean = (SimpleMultiAdapter.ExtraBean) item;
            // Example: with extra = 4 rows, position 3 hides the connector line and positions 0 to
            // 2 show it. A null extra shows the line on every row, and an extra that is not an
            // Integer makes the cast throw ClassCastException.
            if (extraBean.extra != null && position == ((Integer) extraBean.extra) - 1) {
                // 最后一条, 隐藏线
                detailStateLine.setVisibility(View.INVISIBLE);
            } else {
                // The line is set back to visible explicitly because a reused row may have been
                // the last one before.
                detailStateLine.setVisibility(View.VISIBLE);
            }
        }

        ComplainDeitailData.ProcessBean processBean = null;
        // Texts and colour are touched only when data is a ProcessBean; otherwise a reused row
        // keeps the previous row's texts and colour.
        if (extraBean != null && extraBean.data != null && extraBean.data instanceof ComplainDeitailData.ProcessBean) {
            processBean = (ComplainDeitailData.ProcessBean) extraBean.data;

            // 第一个字体颜色不同
            if (position == 0) {
                // The first step uses the primary colour and the rest use text_color_999999, both
                // read from the cached Activity's resources.
                detailStateTitle.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            } else {
                detailStateTitle.setTextColor(activity.getResources().getColor(R.color.text_color_999999));
            }

            // An empty or null description or acceptance time becomes an empty string, so old text
            // from a reused row is cleared; the title is set as returned.
            detailStateDecription.setText(TextUtils.isEmpty(processBean.getDesc()) ? "" : processBean.getDesc());
            detailStateTitle.setText(processBean.getTitle());
            detailStateData.setText(TextUtils.isEmpty(processBean.getAcceptance_time()) ? "" : processBean.getAcceptance_time());
        }
    }
}
