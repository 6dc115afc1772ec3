/*
 * Move-out confirmation screen. It shows the request details carried in a ClearCashPledge from the
 * launch bundle and asks the presenter for a deposit settlement preview. When the user taps
 * submit, it files a move-out work order. Both requests show a loading dialog, and every callback
 * in submitCallback hides it again. A successful order posts a list-refresh event and a finish
 * event; the finish event closes the move-out form screen, while this one stays open with its tip
 * shown. Cancel finishes this screen and posts the same finish event.
 */
package com.eltera.customer.business.contract.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.contract.presenter.ContractContracts;
import com.eltera.customer.business.contract.presenter.ContractPresenterImpl;
import com.eltera.customer.business.contract.bean.CEBWorkOrderReq;
import com.eltera.customer.business.contract.bean.ClearCashPledge;
import com.eltera.customer.business.contract.bean.ClearCashPledgeReq;
import com.eltera.customer.business.contract.bean.ClearCashPledgeResp;
import com.eltera.customer.business.contract.bean.ContractFinishEvent;
import com.eltera.customer.business.contract.bean.ContractListRefreshEvent;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class ContractApplyBackComfirmActivity extends BaseActivity {
    //原值传递
    public static final String EXTRA_DATA = "com.eltera.customer.business.contract.ui.ContractApplyBackComfirmActivity";
    //原值接收
    private ClearCashPledge pledge;

    @BindView(R.id.contract_back_comfirm_cash_pledge)
    TextView comfirmCashPledge;
    @BindView(R.id.contract_back_comfirm_cash_activity)
    TextView comfirmCashActivity;
    @BindView(R.id.contract_back_comfirm_cash_rent)
    TextView comfirmCashRent;
    @BindView(R.id.contract_back_comfirm_cash_final)
    TextView comfirmCashFinal;
    /**
     * Container for the four settlement amounts; it stays hidden until a non-null settlement
     * preview arrives.
     */
    @BindView(R.id.contract_back_comfirm_try_cash)
    LinearLayout comfirmTryCash;

    @BindView(R.id.contract_back_comfirm_dt_data)
    TextView comfirmDtData;
    @BindView(R.id.contract_back_comfirm_dt_reason_key)
    TextView comfirmDtReasonKey;
    @BindView(R.id.contract_back_comfirm_dt_reason)
    TextView comfirmDtReason;
    @BindView(R.id.contract_back_comfirm_dt_address_key)
    TextView comfirmDtAddressKey;
    @BindView(R.id.contract_back_comfirm_dt_address)
    TextView comfirmDtAddress;
    @BindView(R.id.contract_back_comfirm_dt_name)
    TextView comfirmDtName;
    @BindView(R.id.contract_back_comfirm_dt_contact)
    TextView comfirmDtContact;

    @BindView(R.id.contract_apply_back_comfirm_submit)
    TextView comfirmSubmit;
    @BindView(R.id.contract_apply_back_comfirm_cancel)
    TextView comfirmCancel;
    @BindView(R.id.contract_apply_back_comfirm_tip)
    TextView comfirmTip;

    private ContractPresenterImpl presenter;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {
        // submitBackRequest and showPledgeDetail both skip their work when this is null.
        pledge = (ClearCashPledge) bundle.getSerializable(EXTRA_DATA);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_contract_apply_back_comfirm;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("退租确认");
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);

        presenter = new ContractPresenterImpl();
        // submitCallback is a field initializer, so it already exists here; every presenter result
        // for this screen comes back through it.
        presenter.attachView(submitCallback);

        //展示退租流程明细
        showPledgeDetail(pledge);
    }

    @Override
    public void doBusiness() {
        // The amount block is hidden before the request so it only appears once a preview has been
        // filled in.
        LoadingDialog.showLoading(this);
        comfirmTryCash.setVisibility(View.GONE);
        //尝试退押金申请
        ClearCashPledgeReq req = new ClearCashPledgeReq(pledge.contract_id,pledge.expect_end_date);
        // The preview request carries only the contract id and the expected end date from the
        // bundle.
        presenter.clearCashPledge(req);
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Each method first hides the loading dialog shown by doBusiness or submitBackRequest, so
     * success and failure both dismiss it.
     */
    private ContractContracts.CompositeView submitCallback = new ContractContracts.CompositeView() {

        @Override
        public void showWorkOrderResult(int orderId) {
            LoadingDialog.hideLoading();
            EventBus.getDefault().post(new ContractListRefreshEvent());
            // ContractApplyBackActivity subscribes to this and finishes; this class declares no
            // subscriber, so it stays on screen.
            EventBus.getDefault().post(new ContractFinishEvent());
            ToastUtils.show("已提交退租申请");
            // Hiding both buttons stops a second submission once the order exists; the tip takes
            // their place.
            comfirmSubmit.setVisibility(View.GONE);
            comfirmCancel.setVisibility(View.GONE);
            comfirmTip.setVisibility(View.VISIBLE);
        }

        @Override
        public void showWorkOrderError(String msg) {
            LoadingDialog.hideLoading();
            ToastUtils.show(msg);
        }

        @Override
        public void showCashPledgeResult(ClearCashPledgeResp response) {
            LoadingDialog.hideLoading();
            showCashPledge(response);
        }

        @Override
        public void showCashPledgeError(String msg) {
            LoadingDialog.hideLoading();
            ToastUtils.show(msg);
        }
    };

    /**
     * Fills each resource template with an amount prefixed by ¥. For example, a
     * getRemain_deposit() of 500 becomes "¥500" inserted into contract_back_comfirm_pledge. A null
     * response hides the whole block instead.
     */
    private void showCashPledge(ClearCashPledgeResp response){
        if(response!=null){
            comfirmTryCash.setVisibility(View.VISIBLE);
            Resources res = getResources();
            String cashPledge = res.getString(R.string.contract_back_comfirm_pledge,"¥"+response.getRemain_deposit());
            String cashActivity = res.getString(R.string.contract_back_comfirm_activity,"¥"+response.getActivity_withhold());
            String cashRent = res.getString(R.string.contract_back_comfirm_rent,"¥"+response.getRemain_rent());

            comfirmCashPledge.setText(cashPledge);
            comfirmCashActivity.setText(cashActivity);
            comfirmCashRent.setText(cashRent);
            // The total is shown as ¥ plus getCount() directly, with no template.
            comfirmCashFinal.setText("¥"+response.getCount());
        }else{
            comfirmTryCash.setVisibility(View.GONE);
        }
    }

    /**
     * Date, name and phone go through string templates, while reason and address are set raw after
     * fixed labels. A null pledge leaves these rows untouched and hides the amount block.
     */
    private void showPledgeDetail(ClearCashPledge pledge){
        if(pledge!=null){
            Resources res = getResources();

            String tryoutData = res.getString(R.string.contract_back_comfirm_dt_data,pledge.expect_end_date);
            String reason = pledge.reason;
            String address = pledge.roomAddress;
            String name = res.getString(R.string.contract_back_comfirm_dt_name,pledge.name);
            String contact = res.getString(R.string.contract_back_comfirm_dt_contact,pledge.phone);

            comfirmDtData.setText(tryoutData);
            comfirmDtReasonKey.setText("退租原因：");
            comfirmDtReason.setText(reason);
            comfirmDtAddressKey.setText("房屋地址：");
            comfirmDtAddress.setText(address);
            comfirmDtName.setText(name);
            comfirmDtContact.setText(contact);
        }else{
            comfirmTryCash.setVisibility(View.GONE);
        }
    }

    /**
     * Clicks reach here through the binding's debouncing listeners, only for the two ids listed.
     */
    @OnClick({R.id.contract_apply_back_comfirm_submit,R.id.contract_apply_back_comfirm_cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.contract_apply_back_comfirm_submit:   //提交,(生成工单的操作)
                submitBackRequest();
                break;
            case R.id.contract_apply_back_comfirm_cancel:   //再看看
                finishWithEvent();
                break;
        }
    }

    private void submitBackRequest(){
        // Without a pledge nothing is sent and no loading dialog appears.
        if(pledge!=null){
            LoadingDialog.showLoading(this);
            // The work order type is TYPE_B (退租), and the contract id is sent as a string.
            CEBWorkOrderReq req = new CEBWorkOrderReq(
                    CEBWorkOrderReq.TYPE_B,
                    String.valueOf(pledge.contract_id),
                    pledge.expect_end_date,
                    pledge.reason);
            presenter.submitWorkOrder(req);
        }
    }

    private void finishWithEvent(){
        finish();
        // finish() only schedules closing, so posting afterwards still reaches the move-out form
        // screen, which finishes as well.
        EventBus.getDefault().post(new ContractFinishEvent());
    }
}
