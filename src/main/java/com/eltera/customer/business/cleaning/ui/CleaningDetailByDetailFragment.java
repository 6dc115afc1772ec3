/*
 * Shows the booking details of one cleaning order and lets the user cancel it. Data arrives only
 * through CleaningSubDetailRefreshEvent: it is stored in mData and written into the views. The
 * cancel button asks for confirmation, then has this fragment's own presenter send the action for
 * mData's id. On success it posts list and detail refresh events, so the activity reloads and the
 * new data comes back here through the same event.
 */
package com.eltera.customer.business.cleaning.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.cleaning.bean.CleaningDetailRefreshEvent;
import com.eltera.customer.business.cleaning.bean.CleaningDetailResp;
import com.eltera.customer.business.cleaning.bean.CleaningListRefreshEvent;
import com.eltera.customer.business.cleaning.bean.CleaningSubDetailRefreshEvent;
import com.eltera.customer.business.cleaning.contract.CleaningContract;
import com.eltera.customer.business.cleaning.contract.CleaningPresenter;
import com.eltera.customer.common.widget.StarBar;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.ConfirmDialog;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约详情
 */
@EventBusRegistered
public class CleaningDetailByDetailFragment extends BaseFragment {

    @BindView(R.id.detail_create_date)
    TextView detailCreateDate;
    @BindView(R.id.detail_type)
    TextView detailType;
    @BindView(R.id.detail_appointment)
    TextView detailAppointment;
    @BindView(R.id.detail_area)
    TextView detailArea;
    @BindView(R.id.detail_price)
    TextView detailPrice;
    @BindView(R.id.detail_id)
    TextView detailID;
    @BindView(R.id.detail_note)
    TextView detailNote;
    @BindView(R.id.detail_cancel)
    TextView detailCancel;
    @BindView(R.id.detail_appraise_result)
    TextView detailAppraiseResult;
    @BindView(R.id.detail_appraise_result_layout)
    RelativeLayout detailAppraiseResultLayout;
    @BindView(R.id.starBar)
    StarBar starBar;

    /**
     * Null until the first event arrives; update and the cancel confirm both do nothing while it
     * is null.
     */
    private CleaningDetailResp mData;
    /**
     * A separate presenter from the activity's, attached to the ActionView in init and used only
     * for cancel.
     */
    private CleaningPresenter mCleaningPresenter = new CleaningPresenter();


    public static CleaningDetailByDetailFragment newInstance() {
        return new CleaningDetailByDetailFragment();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_cleaning_detail_by_detail;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        mCleaningPresenter.attachView(mView);
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Both outcomes hide the dialog shown on confirm. An error does nothing else, leaving the page
     * as it was.
     */
    private CleaningContract.ActionView mView = new CleaningContract.ActionView() {
        @Override
        public void onActionSuccess() {
            LoadingDialog.hideLoading();
            ToastUtils.showToast("取消成功");
            EventBus.getDefault().post(new CleaningListRefreshEvent());
            // The detail refresh needs the order id, so it is skipped when no data has arrived.
            if (mData != null) {
                EventBus.getDefault().post(new CleaningDetailRefreshEvent(mData.getId()));
            }
        }

        @Override
        public void onActionError(String message) {
            LoadingDialog.hideLoading();
        }
    };


    private void update() {
        if (mData != null) {
            detailCreateDate.setText(mData.getCreated_at());
            detailType.setText(mData.getType());
            // Joins the plan date and the duration text with two spaces.
            detailAppointment.setText(mData.getPlan_date() + "  " + mData.getDuration_text());
            detailArea.setText(mData.getArea());
            // Appends the unit after a space to the price.
            detailPrice.setText(String.valueOf(mData.getPrice()) + " 元");
            detailID.setText(String.valueOf(mData.getId()));
            detailNote.setText(mData.getNote());
            // The evaluation block is shown, and its star score set, only when the evaluation text
            // is non-empty. Otherwise the block is hidden and the stars are left untouched.
            if (!TextUtils.isEmpty(mData.getEvaluate_desc())){
                detailAppraiseResultLayout.setVisibility(View.VISIBLE);
                detailAppraiseResult.setText(mData.getEvaluate_desc());
                starBar.setStarMark(mData.getEvaluate_score());
            }else{
                detailAppraiseResultLayout.setVisibility(View.GONE);
            }

            // The cancel button is visible only while the server allows cancelling.
            if (mData.isAllow_cancel()) {
                detailCancel.setVisibility(View.VISIBLE);
            } else {
                detailCancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, where the views can be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CleaningSubDetailRefreshEvent event) {
        mData = event.data;
        update();
    }

    @OnClick(R.id.detail_cancel)
    public void onViewClicked() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage(getActivity().getResources().getString(R.string.cancel_order_tip));
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // The data and the allow flag are read again at confirm time, since a refresh may
                // have replaced mData while the dialog was open.
                if (mData != null) {
                    if (mData.isAllow_cancel()) {
                        LoadingDialog.showLoading(getActivity());
                        mCleaningPresenter.sendAction(mData.getId());
                    }
                }
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });
        confirmDialog.show();
    }
}
