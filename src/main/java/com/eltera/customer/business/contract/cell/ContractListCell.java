/*
 * Displays one contract as a list row: an adapter hands the row a ContractListResp through
 * onRecyclerItemClick, which fills the text views, builds a horizontal menu of the contract's
 * buttons and keeps the contract in contractResp. The middle and right click areas read that
 * stored contract to open the payment schedule screen or a web page for the contract, logging an
 * analytics event each time. onFinishInflate must run before any bind or click, since it attaches
 * the bound views, resolves the host Activity and registers the click listeners. Any object other
 * than a ContractListResp hides the whole row.
 */
package com.eltera.customer.business.contract.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.contract.adapter.ContractMenuAdapter;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

public class ContractListCell extends LinearLayout implements View.OnClickListener, RecyclerAdapterListener {
    /**
     * Codes for clickAction; handleClickAction maps CHANGE, ANNUL and CANCEL to a navigation
     * target each, while NONE leads to no action.
     */
    private static final int CLICK_ACTION_NONE = -1;
    private static final int CLICK_ACTION_CHANGE = 1;
    private static final int CLICK_ACTION_ANNUL = 2;
    private static final int CLICK_ACTION_CANCEL = 3;
    @BindView(R.id.contract_state)
    TextView contractState;
    @BindView(R.id.contract_room_address)
    TextView contractRoomAddress;
    @BindView(R.id.contract_no)
    TextView contractNo;
    @BindView(R.id.contract_sign_data)
    TextView contractSignData;
    @BindView(R.id.contract_sign_data_range)
    TextView contractSignDataRange;
    @BindView(R.id.contract_sign_money)
    TextView contractSignMoney;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.contract_click_l)
    LinearLayout contractClickL;
    @BindView(R.id.contract_click_m)
    LinearLayout contractClickM;
    @BindView(R.id.contract_click_r)
    LinearLayout contractClickR;
    @BindView(R.id.contract_click_l_textview)
    TextView contractClickLTextview;
    @BindView(R.id.contract_click_l_iv)
    ImageView contractClickLIv;
    /**
     * Assigned only outside edit mode, so in the layout editor it stays null and every navigation
     * call would receive null.
     */
    private Activity activity;

    /**
     * Null until the first successful bind, which is why each click path checks it before
     * navigating.
     */
    private ContractListResp contractResp;
    private int clickAction = CLICK_ACTION_NONE;
    private int selectedIndex = -1;

    public ContractListCell(Context context) {
        super(context);
    }

    public ContractListCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaches the bound fields to child views of this layout; the listener calls below and
        // every bind dereference these fields, so this call must come first.
        ButterKnife.bind(this, this);

        if (!isInEditMode()) {
            // The inflating context must be an Activity, otherwise this cast throws
            // ClassCastException.
            activity = (Activity) getContext();
        }
        // Only the middle and right areas get this listener; the left area is never wired here and
        // is hidden on each bind.
        contractClickM.setOnClickListener(this);
        contractClickR.setOnClickListener(this);
    }

    @Override
    public void onRecyclerItemClick(Object object, int itemViewType, RecyclerView.Adapter adapter) {
        // A null object also fails the instanceof test, so null and any other type both end in the
        // GONE branch.
        if (object != null && object instanceof ContractListResp) {
            ContractListResp data = (ContractListResp) object;
            setVisibility(VISIBLE);
            contractResp = data;

            String temp = data.getAddress();
            contractRoomAddress.setText(temp);

            contractState.setText(data.getStatus());

            // Each text uses a format string resource with the contract value as its argument, so
            // the surrounding wording comes from the resource and only the value changes per
            // contract.
            temp = getContext().getResources().getString(R.string.contract_list_no, data.getNumber());
            contractNo.setText(temp);

            temp = getContext().getResources().getString(R.string.contract_list_sign_data, data.getSign_date());
            contractSignData.setText(temp);

            // This format takes two arguments, start date first and end date second, placed into
            // one period string.
            contractSignDataRange.setText(getResources().getString(R.string.contract_list_period, data.getStart_date(), data.getEnd_date()));

            temp = getContext().getResources().getString(R.string.contract_list_sign_money, data.getMonth_price());
            contractSignMoney.setText(temp);

            // A new horizontal adapter is built on each bind that has buttons. A contract with a
            // null or empty button list hides the menu list.
            if (contractResp.getButtons() != null && !contractResp.getButtons().isEmpty()) {
                mRecyclerView.setVisibility(VISIBLE);
                mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                ContractMenuAdapter menuAdapter = new ContractMenuAdapter(contractResp.getButtons());
                mRecyclerView.setAdapter(menuAdapter);
            } else {
                mRecyclerView.setVisibility(GONE);
            }

            // Hidden on every bind whatever the data, so the left area never shows after a
            // contract is bound.
            contractClickL.setVisibility(GONE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes by the clicked view's id; only the two ids registered in onFinishInflate can
        // arrive here.
        switch (v.getId()) {
            case R.id.contract_click_m:
                openPaymentSchedule();
                break;
            case R.id.contract_click_r:
                openContractDetail();
                break;

            default:
                break;
        }
    }

    /**
     * Chooses a navigation target from clickAction; CHANGE passes the whole contract, while ANNUL
     * and CANCEL pass only an id.
     */
    private void handleClickAction() {
        if (clickAction == CLICK_ACTION_NONE) {

        } else if (clickAction == CLICK_ACTION_CHANGE) {
            if (contractResp != null) {
                NavigationHelper.openContractChooseChangeType(activity, contractResp);
            }
        } else if (clickAction == CLICK_ACTION_ANNUL) {
            // Uses the id of the first button only; a null or empty button list skips navigation
            // even though the action is set.
            if (contractResp != null && contractResp.getButtons() != null && contractResp.getButtons().size() > 0) {
                NavigationHelper.openContractDetailChange(activity, contractResp.getButtons().get(0).getId());
            }
        } else if (clickAction == CLICK_ACTION_CANCEL) {
            if (contractResp != null && contractResp.getButtons() != null && contractResp.getButtons().size() > 0) {
                NavigationHelper.openContractDetailBackApplying(activity, contractResp.getButtons().get(0).getId());
            }
        }

    }

    private void openPaymentSchedule() {
        // With no contract bound the click does nothing and logs no event; otherwise navigation
        // runs before the analytics event is sent.
        if (contractResp != null) {
            NavigationHelper.openContractPaymentSchedule(activity, contractResp.getId());
            AnalyticsHelper.getInstance().onEvent(activity, "contract_payment_schedule");
        }
    }

    private void openContractDetail() {
        // Opens only non-empty URLs beginning with "http"; an https address passes because it
        // starts with those four letters, while any other scheme or an empty value makes the click
        // do nothing.
        if (contractResp != null && !TextUtils.isEmpty(contractResp.getElectronic_preview_url()) &&
                contractResp.getElectronic_preview_url().startsWith("http")) {
            CustomerRouter.openWebWithTitle(activity, contractResp.getElectronic_preview_url(), "查看合同");
            AnalyticsHelper.getInstance().onEvent(activity, "contract_detail");
        }
    }

}
