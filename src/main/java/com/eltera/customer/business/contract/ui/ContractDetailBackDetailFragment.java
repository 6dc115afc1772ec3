/*
 * Shows the money settlement and appointment details of a move-out work order and lets the user
 * cancel it. Real data arrives only through a ContractBackSubDetailRefreshEvent, which replaces
 * mData and redraws the bound views in update(); init only installs an empty placeholder and the
 * presenter. A click on the cancel view opens a confirmation dialog, and confirming sends a cancel
 * request for mData's id through the presenter. The presenter answers through mView, which on
 * success posts refresh events for the contract list and for the work order detail.
 */
package com.eltera.customer.business.contract.ui;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.contract.presenter.ContractContracts;
import com.eltera.customer.business.contract.presenter.ContractPresenterImpl;
import com.eltera.customer.business.contract.bean.CEBCancelWorkOrderReq;
import com.eltera.customer.business.contract.bean.CEBWorkOrderDetailResp;
import com.eltera.customer.business.contract.bean.ContractBackSubDetailRefreshEvent;
import com.eltera.customer.business.contract.bean.ContractCEBDetailRefreshEvent;
import com.eltera.customer.business.contract.bean.ContractListRefreshEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.ConfirmDialog;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class ContractDetailBackDetailFragment extends BaseFragment {

    /**
     * Created in init and attached to mView, so results of cancelWorkOrder come back through
     * mView's callbacks.
     */
    private ContractPresenterImpl mContractPresenter;

    /**
     * Work order on screen; each refresh event replaces it wholesale, and the cancel flow reads
     * its id from it.
     */
    private CEBWorkOrderDetailResp mData;

    @BindView(R.id.contract_detail_back_cash_final)
    TextView backCashFinal;

    @BindView(R.id.contract_detail_back_cash_pledge)
    TextView backCashPledge;

    @BindView(R.id.contract_detail_back_cash_activity)
    TextView backCashActivity;

    @BindView(R.id.contract_detail_back_cash_rent)
    TextView backCashRent;

    @BindView(R.id.contract_detail_back_dt_data)
    TextView backDtData;

    @BindView(R.id.contract_detail_back_dt_reason_key)
    TextView backDtReasonKey;

    @BindView(R.id.contract_detail_back_dt_reason)
    TextView backDtReason;

    @BindView(R.id.contract_detail_back_dt_address_key)
    TextView backDtAddressKey;

    @BindView(R.id.contract_detail_back_dt_address)
    TextView backDtAddress;

    @BindView(R.id.contract_detail_back_dt_name)
    TextView backDtName;

    @BindView(R.id.contract_detail_back_dt_contact)
    TextView backDtContact;

    @BindView(R.id.contract_detail_back_cancel)
    TextView backCancel;


    /**
     * The arguments bundle is empty because the fragment gets its data from events, not from
     * arguments.
     */
    public static ContractDetailBackDetailFragment newInstance() {
        ContractDetailBackDetailFragment fragment = new ContractDetailBackDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_contract_detail_back_detail;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Keeps any earlier value, otherwise installs a placeholder so mData is non-null before
        // the first event; nothing is drawn from it here.
        if (mData == null) {
            mData = new CEBWorkOrderDetailResp();
        }
        mContractPresenter = new ContractPresenterImpl();
        // mView is a field initializer, so it is already set during construction and is non-null
        // when init passes it to the presenter.
        mContractPresenter.attachView(mView);
    }

    /**
     * Fills every bound view from mData; the whole body is skipped when an event carried null
     * data.
     */
    private void update() {
        if (mData != null) {
            Resources resources = getResources();
            // Each amount gets the ¥ sign before it is passed into its format string, e.g. a
            // remaining deposit of 500 becomes "¥500" inside the pledge line.
            String pledgeText = resources.getString(R.string.contract_back_comfirm_pledge, "\u00A5" + mData.getRemain_deposit());
            String activityText = resources.getString(R.string.contract_back_comfirm_activity, "\u00A5" + mData.getActivity_withhold());
            String rentText = resources.getString(R.string.contract_back_comfirm_rent, "\u00A5" + mData.getRemain_rent());
            backCashPledge.setText(pledgeText);
            backCashActivity.setText(activityText);
            backCashRent.setText(rentText);
            // The final total gets only the ¥ sign, with no surrounding string resource.
            backCashFinal.setText("\u00A5" + mData.getCount());

            String dataKey = resources.getString(R.string.contract_back_comfirm_dt_data, mData.getPlan_date());
            String reasonKey = mData.getNote();
            String addressKey = mData.getRoom_address();
            String nameKey = resources.getString(R.string.contract_back_comfirm_dt_name, mData.getCustomer_name());
            String mobileKey = resources.getString(R.string.contract_back_comfirm_dt_contact, mData.getCustomer_mobile());

            backDtData.setText(dataKey);
            // These two labels are set as fixed text rather than read from string resources.
            backDtReasonKey.setText("退租原因：");
            backDtReason.setText(reasonKey);
            backDtAddressKey.setText("房屋地址：");
            backDtAddress.setText(addressKey);
            backDtName.setText(nameKey);
            backDtContact.setText(mobileKey);


            // The cancel view shows only when the work order allows cancelling; GONE also removes
            // the space it takes in the layout.
            if(mData.getAllow_cancel()){
                backCancel.setVisibility(View.VISIBLE);
            }else{
                backCancel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void doBusiness() {

    }

    // Asks for confirmation, then cancels the work order
    @OnClick(R.id.contract_detail_back_cancel)
    public void onViewClicked() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage(getActivity().getResources().getString(R.string.cancel_order_tip));
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // The loading indicator stays up until one of mView's two callbacks hides it.
                LoadingDialog.showLoading(getActivity());
                // Uses the id of whatever work order the last event delivered.
                CEBCancelWorkOrderReq req = new CEBCancelWorkOrderReq(mData.getId());
                mContractPresenter.cancelWorkOrder(req);
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });
        confirmDialog.show();
    }

    /**
     * Callbacks from the presenter for the cancel request started in onViewClicked.
     */
    private ContractContracts.CancelWorkOrderView mView = new ContractContracts.CancelWorkOrderView() {
        @Override
        public void showCancelResult(int id) {
            // On success, the list and the detail screen are both told to refresh.
            // ContractDetailBackActivity reloads the work order whose id is carried in the event.
            LoadingDialog.hideLoading();
            ToastUtils.show("取消成功");
            EventBus.getDefault().post(new ContractListRefreshEvent());
            EventBus.getDefault().post(new ContractCEBDetailRefreshEvent(id));
        }

        @Override
        public void showCancelError(String message) {
            // A failure only dismisses the loading indicator; no message is shown to the user.
            LoadingDialog.hideLoading();
        }
    };

    /**
     * Delivered on the main thread, so update() can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractBackSubDetailRefreshEvent event) {
        mData = event.data;
        update();
    }
}
