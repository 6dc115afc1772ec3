/*
 * Shows the rent bill list. doBusiness puts up a loading state and asks the presenter to load. The
 * presenter answers through the success or failure callback, which switches the loading controller
 * to content, empty, network-error or error. Tapping a row's pay button opens the payment page and
 * records an event, and a BillRentPayEvent reloads the list. Retry from either error state calls
 * doBusiness again.
 */
package com.eltera.customer.business.bill.rent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.bill.BillBean;
import com.eltera.customer.event.PayEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class RentBillFragment extends BaseFragment<RentBillPresenterImpl> implements RentBillAdapter.OnToPayClickListener, RentBillContract.RentBillView {
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;
    private RentBillAdapter mRentBillAdapter;

    private LoadingController mLoadingController;

    public static RentBillFragment newInstance() {
        return new RentBillFragment();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_bill_rent;
    }

    /**
     * Sets up the list before any load. The adapter starts empty with this fragment as its
     * pay-button listener, and the loading controller wraps the recycler view so it can swap in
     * loading, empty and error states.
     */
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 10dp of blank space between rows, converted to pixels for the current screen.
        int decorationSize = ScreenUtils.dpToPx(10.0F);
        RecyclerViewDivider.with(getActivity())
                .size(decorationSize)
                .asSpace()
                .build()
                .addTo(mRecyclerView);
        mRentBillAdapter = new RentBillAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mRentBillAdapter);
        mRentBillAdapter.setOnItemClickListener(this);
        mLoadingController = new LoadingController.Builder(getActivity(), mRecyclerView)
                .setNetworkRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        doBusiness();
                    }
                })
                .setErrorRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        doBusiness();
                    }
                })
                .setEmptyMessage(getString(R.string.bill_rent_empty))
                .build();
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {
        mLoadingController.showLoading();
        mPresenter.loadData();
    }

    @Override
    public void onRentBillDataResponseSuccess(BillBean dataBean) {
        // Content is shown first. A missing or empty list then switches straight to the empty
        // state.
        mLoadingController.showContent();
        if (dataBean != null && dataBean.data != null && dataBean.data.size() > 0) {
            mRentBillAdapter.setData(dataBean.data);
            mRentBillAdapter.notifyDataSetChanged();
            // The header is added only when none exists, so reloads after a payment do not stack a
            // second header. Its address and contract number are filled in only on that first add.
            if (mRecyclerView.getHeadersCount() <= 0) {
                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_bill_list, mRecyclerView, false);
                mRecyclerView.addHeaderView(headerView);
                TextView tvAddress = (TextView) headerView.findViewById(R.id.tv_address);
                TextView tvContractNumber = (TextView) headerView.findViewById(R.id.tv_contract_number);
                tvAddress.setText(dataBean.address);
                tvContractNumber.setText(String.format(getString(R.string.bill_rent_contract_number), dataBean.number));
            }
        } else {
            mLoadingController.showEmpty();
        }
    }

    @Override
    public void onRentBillDataResponseFailure(HttpError error) {
        // A network failure gets the network-error state and any other HTTP error the generic
        // error state. Both retry through doBusiness.
        if (error.isNetworkError()) {
            mLoadingController.showNetworkError();
        } else {
            mLoadingController.showError();
        }
    }

    //去支付
    @Override
    public void onToPayClick(BillBean.BillItemBean item) {
        //跳支付页面
        CustomerRouter.openBillPay("bill_room", item.id);
        // After the payment page is opened for a room bill, the tap is logged as bill_list_to_pay
        // with the bill id through dealEventUM.
        Map<String, String> params = new HashMap<>();
        params.put("bill_id", item.id);
        dealEventUM("bill_list_to_pay", params);
    }

    /**
     * Delivered on the main thread, so doBusiness can update views directly when a rent bill
     * payment event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent.BillRentPayEvent event) {
        doBusiness();
    }
}
