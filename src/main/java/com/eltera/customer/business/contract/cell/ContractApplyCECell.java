/*
 * A form cell that collects a date and a free-text requirement for one contract and submits them
 * as a CEBWorkOrderReq through ContractPresenterImpl. onRecyclerItemClick supplies the contract
 * and fills in its address and the user's phone. The date picker writes into applyData, and a text
 * watcher copies the requirement text into advice. submit checks the date, then the text, shows a
 * loading dialog and calls the presenter. The presenter's WorkOrderView callback hides the dialog
 * and either shows the error or posts refresh and finish events and closes the host activity; both
 * submit and that callback branch on the value given to setType.
 */
package com.eltera.customer.business.contract.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.contract.presenter.ContractContracts;
import com.eltera.customer.business.contract.presenter.ContractPresenterImpl;
import com.eltera.customer.business.contract.bean.CEBWorkOrderReq;
import com.eltera.customer.business.contract.bean.ContractFinishEvent;
import com.eltera.customer.business.contract.bean.ContractListRefreshEvent;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.picker.TimePickerHelper;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ContractApplyCECell extends LinearLayout implements RecyclerAdapterListener {

    @BindView(R.id.contract_apply_room_address)
    TextView applyRoomAddress;
    @BindView(R.id.contract_apply_phone)
    TextView applyPhone;
    @BindView(R.id.contract_apply_data)
    TextView applyData;
    @BindView(R.id.contract_apply_advice)
    EditText applyAdvice;

    /**
     * Created and attached in onFinishInflate, so it exists only after inflation.
     */
    private ContractPresenterImpl presenter;

    private ContractListResp contract;
    private Activity activity;

    /**
     * Set through setType; both the submit check and the success routing compare against it.
     */
    private String type = null;
    /**
     * Copy of the requirement text, kept current by adviceWatcher; it starts empty so submit
     * rejects the form until something is typed.
     */
    private String advice = "";


    public ContractApplyCECell(Context context) {
        super(context);
    }

    public ContractApplyCECell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs before the listener is added, because applyAdvice is null until it is
        // bound.
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
        // adviceWatcher is a field initializer, so it is already non-null here; the same holds for
        // presenterCallback below.
        applyAdvice.addTextChangedListener(adviceWatcher);
        presenter = new ContractPresenterImpl();
        presenter.attachView(presenterCallback);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onRecyclerItemClick(Object item, int position, RecyclerView.Adapter adapter) {
        // Other item types are ignored; until a contract arrives, submit does nothing.
        if (item != null && item instanceof ContractListResp) {
            contract = (ContractListResp) item;
            applyRoomAddress.setText(contract.getAddress());
            applyPhone.setText(UserPrefs.getHumanMobile());
        }
    }

    @OnClick({R.id.contract_apply_data_click, R.id.contract_apply_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contract_apply_data_click:
                showDatePicker();
                break;
            case R.id.contract_apply_submit:
                submit();
                break;
        }
    }

    private void showDatePicker() {
        new TimePickerHelper.Builder(activity)
                .setTargetView(applyData)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setStartDate(Calendar.getInstance())
                .build()
                .show();
    }

    private void submit() {
        if (TextUtils.equals(type, "")
                || TextUtils.equals(type, "")
                || TextUtils.equals(type, "")) {

            // The date is checked before the requirement text, and each failure shows its own
            // toast.
            if (contract != null) {
                String datahint = activity.getResources().getString(R.string.contract_apply_date);
                // The date counts as unset while applyData still shows the contract_apply_date
                // string.
                if (TextUtils.equals(datahint, applyData.getText().toString())) {
                    ToastUtils.showToast(datahint);
                } else {
                    if (TextUtils.isEmpty(advice)) {
                        ToastUtils.showToast("请输入其他要求");
                    } else {
                        // The dialog stays up until one of the presenter callbacks hides it.
                        LoadingDialog.showLoading(activity);
                        // The contract id is sent as text, and the date exactly as applyData shows
                        // it.
                        CEBWorkOrderReq req = new CEBWorkOrderReq(type, String.valueOf(contract.getId()), applyData.getText().toString(), advice);
                        presenter.submitWorkOrder(req);
                    }
                }
            }
        }
    }

    private TextWatcher adviceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, so advice always matches the field, including empty after the
            // field is cleared.
            advice = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private ContractContracts.WorkOrderView presenterCallback = new ContractContracts.WorkOrderView() {
        // On success it hides the dialog, may open the success screen with the returned work order
        // id, then posts the refresh and finish events and finishes the activity.
        @Override
        public void showWorkOrderResult(int id) {
            LoadingDialog.hideLoading();
            if (TextUtils.equals(type, "")) {
                NavigationHelper.openContractApplySuccess(activity, 1, id);
            } else if (TextUtils.equals(type, "")) {
                NavigationHelper.openContractApplySuccess(activity, 2, id);
            }

            // Both events are posted before the host activity is told to finish.
            EventBus.getDefault().post(new ContractListRefreshEvent());
            EventBus.getDefault().post(new ContractFinishEvent());

            activity.finish();
        }

        @Override
        public void showWorkOrderError(String msg) {
            // On failure the form keeps its input, so the user can correct it and submit again.
            LoadingDialog.hideLoading();
            ToastUtils.showToast(msg);
        }
    };

}
