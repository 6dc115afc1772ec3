/*
 * Shows the details of one work order and lets the user cancel it. The fragment starts with an
 * empty CEBWorkOrderDetailResp and fills its text views only when a
 * ContractCESubDetailRefreshEvent arrives on the main thread; the event replaces mData and calls
 * update. Tapping the cancel view opens a ConfirmDialog. On confirm, a loading dialog is shown and
 * the presenter is asked to cancel the order by mData's id. The presenter reports back through
 * mView, which hides the loading dialog and, on success, posts events so the contract list and the
 * order's detail screen reload.
 */
package com.eltera.customer.business.contract.ui;

import android.app.Dialog;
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
import com.eltera.customer.business.contract.bean.ContractCEBDetailRefreshEvent;
import com.eltera.customer.business.contract.bean.ContractCESubDetailRefreshEvent;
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
public class ContractDetailCEDetailFragment extends BaseFragment {

    /**
     * Current work order, replaced as a whole by each refresh event and read for its id when
     * cancelling.
     */
    private CEBWorkOrderDetailResp mData;

    private ContractPresenterImpl mContractPresenter;

    /**
     * Argument key read in init; newInstance stores nothing under it, so a fragment made by that
     * factory starts with an empty response until the first event.
     */
    public static final String EXTRA_DATA = "com.eltera.customer.business.contract.ui.ContractDetailCEDetailFragment";

    public static ContractDetailCEDetailFragment newInstance() {
        ContractDetailCEDetailFragment fragment = new ContractDetailCEDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.contract_detail_ce_data)
    TextView detailData;
    @BindView(R.id.contract_detail_ce_room_info_key)
    TextView detailRoomInfoKey;
    @BindView(R.id.contract_detail_ce_room_info)
    TextView detailRoomInfo;
    @BindView(R.id.contract_detail_ce_contact)
    TextView detailContact;
    @BindView(R.id.contract_detail_ce_pretime)
    TextView detailPretime;
    @BindView(R.id.contract_detail_ce_note_info_key)
    TextView detailNoteLayout;
    @BindView(R.id.contract_detail_ce_note)
    TextView detailNote;
    @BindView(R.id.contract_detail_ce_cancel)
    TextView detailCancel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_contract_detail_c_e_detail;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // getArguments is non-null here because newInstance always sets a Bundle; a missing or
        // null entry falls back to an empty response so later reads of mData have an object to
        // work on.
        mData = (CEBWorkOrderDetailResp) getArguments().getSerializable(EXTRA_DATA);
        if (mData == null) {
            mData = new CEBWorkOrderDetailResp();
        }
        mContractPresenter = new ContractPresenterImpl();
        // mView is a field initialiser, so it already exists when init runs; the presenter keeps
        // it as the callback for cancel results.
        mContractPresenter.attachView(mView);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void doBusiness() {

    }

    /**
     * Fills every view from mData through format strings that embed the raw values, so a null
     * value is formatted into the text as it is; it uses the bound views and getActivity, so it
     * must run only while the fragment is attached and bound.
     */
    private void update() {
        if (mData != null) {
            String oder_data = getActivity().getResources().getString(R.string.contract_detail_ce_appley_data, mData.getCreated_at());
            detailData.setText(oder_data);

            String roomInfo = getActivity().getResources().getString(R.string.contract_detail_ce_room_address, mData.getRoom_address());
            detailRoomInfo.setText(roomInfo);
            detailRoomInfoKey.setVisibility(View.VISIBLE);

            String contact = getActivity().getResources().getString(R.string.contract_detail_ce_contact, mData.getCustomer_mobile());
            detailContact.setText(contact);

            String pre_date = getActivity().getResources().getString(R.string.contract_detail_ce_pre_data, mData.getPlan_date());
            detailPretime.setText(pre_date);

            String note = mData.getNote();
            // The note label is made visible on every refresh, even when the note is null or
            // empty.
            detailNoteLayout.setVisibility(View.VISIBLE);
            detailNote.setText(note);

            // The cancel view follows the allow_cancel flag of each refresh, so a later event
            // reporting false hides it again.
            if (mData.getAllow_cancel()) {
                detailCancel.setVisibility(View.VISIBLE);
            } else {
                detailCancel.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.contract_detail_ce_cancel})
    public void onViewClicked() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage(getActivity().getResources().getString(R.string.cancel_order_tip));
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                LoadingDialog.showLoading(getActivity());
                // The id is read when the user confirms, not when the dialog opens, so a refresh
                // that arrives while the dialog is showing changes which order is cancelled.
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
     * Runs on the main thread because update touches views; the same event type also refreshes
     * ContractDetailCEStateFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractCESubDetailRefreshEvent event) {
        mData = event.data;
        update();
    }


    /**
     * On success it hides the loading dialog, shows a fixed toast and posts two events:
     * ContractListRefreshEvent makes ContractListActivity reload its list, and
     * ContractCEBDetailRefreshEvent carries the cancelled id to the detail screen. On error it
     * only hides the loading dialog; the message is not shown.
     */
    private ContractContracts.CancelWorkOrderView mView = new ContractContracts.CancelWorkOrderView() {
        @Override
        public void showCancelResult(int id) {
            LoadingDialog.hideLoading();
            ToastUtils.showToast("取消成功");
            EventBus.getDefault().post(new ContractListRefreshEvent());
            EventBus.getDefault().post(new ContractCEBDetailRefreshEvent(id));
        }

        @Override
        public void showCancelError(String message) {
            LoadingDialog.hideLoading();
        }
    };
}
