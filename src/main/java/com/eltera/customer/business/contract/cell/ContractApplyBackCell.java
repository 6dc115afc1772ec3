/*
 * A form cell for one contract. Once onRecyclerItemClick hands it a ContractListResp, it shows the
 * user's name and phone from UserPrefs and the contract's address. The user then picks a reason
 * from the list given to setReasonList and a date from a picker. On submit it packs these into a
 * ClearCashPledge and opens the confirm screen through NavigationHelper. The chosen reason is kept
 * in the reason field, but the date lives only in the applyBackData text, so submit reads each
 * from there. setReasonList must be called before the reason dialog can open, and
 * onRecyclerItemClick before submit does anything.
 */
package com.eltera.customer.business.contract.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.contract.bean.ClearCashPledge;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.picker.TimePickerHelper;
import com.eltera.lib.common.widget.dialog.DialogUtils;

import java.util.Calendar;
import java.util.List;

public class ContractApplyBackCell extends LinearLayout implements RecyclerAdapterListener {

    @BindView(R.id.contract_apply_back_name)
    TextView applyBackName;
    @BindView(R.id.contract_apply_back_phone)
    TextView applyBackPhone;
    @BindView(R.id.contract_apply_back_address)
    TextView applyBackAddress;
    @BindView(R.id.contract_apply_back_reason)
    TextView applyBackReason;
    @BindView(R.id.contract_apply_back_data)
    TextView applyBackData;
    @BindView(R.id.contract_apply_back_submit)
    TextView applyBackSubmit;
    @BindView(R.id.contract_apply_back_rule)
    TextView applyBackRule;

    /**
     * Host activity cast from the context; it stays null in the layout editor, where the context
     * is not an Activity.
     */
    private Activity activity;
    private List<String> reasonList;
    /**
     * Starts empty so that submit's isEmpty check rejects the form until a reason is chosen in the
     * dialog.
     */
    private String reason = "";
    /**
     * Contract set by onRecyclerItemClick; while it is null, submit does nothing.
     */
    private ContractListResp contract;

    public ContractApplyBackCell(Context context) {
        super(context);
    }

    public ContractApplyBackCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the context is not an Activity, so the cast is skipped there.
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
        // Binds the annotated fields and click handlers to this cell's own children, which exist
        // only once inflation has finished.
        ButterKnife.bind(this, this);
    }

    public void setReasonList(List<String> reasonList) {
        this.reasonList = reasonList;
    }

    @Override
    public void onRecyclerItemClick(Object item, int position, RecyclerView.Adapter adapter) {
        // Items of any other type are ignored, so the earlier contract and texts stay in place.
        if (item != null && item instanceof ContractListResp) {
            contract = (ContractListResp) item;
            applyBackName.setText(UserPrefs.getHumanName());
            applyBackPhone.setText(UserPrefs.getHumanMobile());
            applyBackAddress.setText(contract.getAddress());
        }
    }

    /**
     * Each label view and its wider click area lead to the same action, so tapping either one
     * opens the same dialog or picker.
     */
    @OnClick({R.id.contract_apply_back_reason_click, R.id.contract_apply_back_reason, R.id.contract_apply_back_data_click, R.id.contract_apply_back_data, R.id.contract_apply_back_submit, R.id.contract_apply_back_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contract_apply_back_reason:
            case R.id.contract_apply_back_reason_click:
                showReasonDialog();
                break;
            case R.id.contract_apply_back_data_click:
            case R.id.contract_apply_back_data:
                showDatePicker();
                break;
            case R.id.contract_apply_back_submit:
                submit();
                break;
            case R.id.contract_apply_back_rule:
                openRuleExplain();
                break;
        }
    }

    private void showReasonDialog() {
        // With no list set, or an empty one, the tap does nothing.
        if (reasonList == null || reasonList.size() == 0) return;
        String[] reasons = new String[reasonList.size()];
        for (int i = 0; i < reasons.length; i++) {
            reasons[i] = reasonList.get(i);
        }
        // The current reason is passed along with the choices; the callback stores the pick in
        // reason for submit and shows it in the reason view.
        DialogUtils.showSingleChoiceDialog(activity, "", reasons, reason, new DialogUtils.TextSelectListener() {
            @Override
            public void onTextSelected(String text) {
                reason = text;
                applyBackReason.setText(text);
            }
        });
    }

    private void showDatePicker() {
        // The picker writes the chosen date straight into applyBackData, starting from today; no
        // field keeps the date, so submit reads it back from that text.
        new TimePickerHelper.Builder(activity)
                .setTargetView(applyBackData)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setStartDate(Calendar.getInstance())
                .build()
                .show();
    }

    private void submit() {
        if (contract != null) {

            String reasonhint = activity.getResources().getString(R.string.contract_apply_back_reson);
            // Checks run in order, reason then date, and stop at the first failure with a toast
            // naming what is missing.
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showToast(reasonhint);
            } else {
                String datahint = activity.getResources().getString(R.string.contract_apply_date);
                // The date view counts as unset while its text still equals the
                // contract_apply_date string, which is also the text the toast shows.
                if (TextUtils.equals(datahint, applyBackData.getText().toString())) {
                    ToastUtils.showToast(datahint);
                } else {
                    // Nothing is sent here; the bundle goes to the confirm screen, with name and
                    // phone read again from UserPrefs rather than from the views.
                    ClearCashPledge clearCashPledge = new ClearCashPledge();
                    clearCashPledge.contract_id = contract.getId();
                    clearCashPledge.reason = reason;
                    clearCashPledge.expect_end_date = applyBackData.getText().toString();
                    clearCashPledge.name = UserPrefs.getHumanName();
                    clearCashPledge.phone = UserPrefs.getHumanMobile();
                    clearCashPledge.roomAddress = contract.getAddress();
                    NavigationHelper.openContractApplyBackConfirm(activity, clearCashPledge);
                }
            }
        }
    }

    /**
     * Opens the rule page in an in-app web view with a fixed title.
     */
    private void openRuleExplain() {
        String url = "https://www.rental.example/contract-explain";
        CustomerRouter.openWebWithTitle(activity, url, "退租规则说明");
    }

}
