/*
 * Shows a contract's payment plan and is reachable by the route
 * /customer/contract/payment_schedule. The contract id arrives either as the "contract_id" string
 * extra injected into contractId or as an int under EXTRA_DATA. doBusiness shows the loading
 * dialog and asks the presenter for the schedule of contractId. The presenter answers through
 * viewCallback, which replaces items and builds an adapter that maps view types to header and item
 * layouts. An error only hides the loading dialog and leaves the list as it was.
 */
package com.eltera.customer.business.contract.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.contract.presenter.ContractContracts;
import com.eltera.customer.business.contract.presenter.ContractPresenterImpl;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/customer/contract/payment_schedule")
public class ContractPaymentScheduleActivity extends BaseActivity {

    public static final String EXTRA_DATA = "com.eltera.customer.business.contract.ui.ContractPaymentScheduleActivity";

    @Autowired(name = "contract_id")
    String contractId;

    private int count;
    private ContractPresenterImpl contractPresenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Rows handed to SimpleMultiAdapter; the whole list is replaced on each successful load.
     */
    private List<SimpleMultiAdapter.MultiBean> items = new ArrayList<>();

    @Override
    public void getIntentExtras(@NonNull Bundle intent) {
        // NavigationHelper.openContractPaymentSchedule passes the id as an int under EXTRA_DATA.
        if (intent.containsKey(EXTRA_DATA)) {
            // The int is turned into a string so both ways of opening the screen give contractId
            // the same form; for example 42 becomes "42".
            contractId = String.valueOf(intent.getInt(EXTRA_DATA));
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("付款计划");
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layout);

        contractPresenter = new ContractPresenterImpl();
        contractPresenter.attachView(viewCallback);
    }


    @Override
    protected void initPresenter() {

    }

    /**
     * Both callbacks hide the loading dialog shown by doBusiness, so it does not stay on screen
     * after either outcome.
     */
    private ContractContracts.PaymentScheduleView viewCallback = new ContractContracts.PaymentScheduleView() {
        @Override
        public void showPaymentSchedule(List<SimpleMultiAdapter.MultiBean> results) {
            LoadingDialog.hideLoading();
            items.clear();
            items.addAll(results);
            setupAdapter();
        }

        @Override
        public void showPaymentScheduleError(String error) {
            LoadingDialog.hideLoading();
        }
    };


    /**
     * Builds a fresh adapter over items each time results arrive, rather than notifying an
     * existing one.
     */
    private void setupAdapter() {

        // view type 0 is the header row, 1 a schedule item
        Map<Integer, Integer> map = new HashMap<>();
        map.put(0, R.layout.cell_contract_payment_schedule_header);
        map.put(1, R.layout.cell_contract_payment_schedule_item);

        SimpleMultiAdapter adapter = new SimpleMultiAdapter(this, items, map);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        LoadingDialog.showLoading(this);
        // contractId is passed on as it is; when neither extra was supplied, the presenter
        // receives null.
        contractPresenter.loadPaymentSchedule(contractId);
    }
}
