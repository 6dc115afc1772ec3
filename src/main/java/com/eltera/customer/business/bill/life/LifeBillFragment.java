/*
 * Life bill tab. It shows a loading state and asks the presenter for the bill list. On success it
 * fills the adapter and adds, once, a header with the address and contract number. A failure shows
 * a network or general error view, and each retry runs the same load. An empty result shows the
 * empty message. Tapping pay opens the bill payment route and logs an analytics event. A
 * BillLivingPayEvent from the event bus triggers a reload.
 */
package com.eltera.customer.business.bill.life;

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

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@EventBusRegistered
public class LifeBillFragment extends BaseFragment<LifeBillPresenterImpl> implements LifeBillAdapter.OnToPayClickListener, LifeBillContract.LifeBillView {

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    private LifeBillAdapter mLivingBillAdapter;
    private LoadingController mLoadingController;

    public static LifeBillFragment newInstance() {
        return new LifeBillFragment();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_bill_life;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 10 dp empty gap between rows.
        RecyclerViewDivider.with(getActivity())
                .size(ScreenUtils.dp(10f))
                .asSpace()
                .build()
                .addTo(mRecyclerView);
        // Starts with an empty list. Items arrive in onLivingBillDataResponseSuccess.
        mRecyclerView.setAdapter(mLivingBillAdapter = new LifeBillAdapter(new ArrayList<>()));
        mLivingBillAdapter.setOnItemClickListener(this);
        // Both retry listeners call doBusiness, so a retry shows loading again and repeats the
        // request.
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
                .setEmptyMessage(getString(R.string.bill_living_empty))
                .build();
    }

    @Override
    protected void initPresenter() {
        // Attaching lets the presenter's getView() return this fragment for its callbacks.
        mPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {
        // Loading is shown before the request, and each response callback replaces it.
        mLoadingController.showLoading();
        mPresenter.loadBill();
    }


    @Override
    public void onLivingBillDataResponseSuccess(BillBean bean) {
        // Content is shown first and replaced by the empty view when there are no items. A null
        // bean, a null list and a size of zero all count as empty.
        mLoadingController.showContent();
        if (bean != null && bean.data != null && bean.data.size() > 0) {
            mLivingBillAdapter.setData(bean.data);
            mLivingBillAdapter.notifyDataSetChanged();
            // A header is added only when none exists, so reloads after a payment keep a single
            // header. Its address and number are written only then and are not updated by later
            // loads.
            if (mRecyclerView.getHeadersCount() <= 0) {
                View headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_bill_list, mRecyclerView, false);
                mRecyclerView.addHeaderView(headView);
                TextView tvAddress = headView.findViewById(R.id.tv_address);
                TextView tvContractNumber = headView.findViewById(R.id.tv_contract_number);
                tvAddress.setText((bean.address));
                tvContractNumber.setText(String.format(getString(R.string.bill_rent_contract_number), bean.number));
            }
        } else {
            mLoadingController.showEmpty();
        }
    }

    @Override
    public void onLivingBillDataResponseFailure(HttpError e) {
        // A network error and any other HTTP error get different error views. Both views retry
        // through doBusiness.
        if (e.isNetworkError()) {
            mLoadingController.showNetworkError();
        } else {
            mLoadingController.showError();
        }
    }


    @Override
    public void onToPayClick(BillBean.BillItemBean bean) {
        // Opens payment with the bill_life type and the item id, then logs the same id under
        // bill_id.
        CustomerRouter.openBillPay("bill_life", bean.id);
        Map<String, String> params = new HashMap<>();
        params.put("bill_id", bean.id);
        dealEventUM("bill_list_to_pay", params);
    }

    /**
     * Runs on the main thread because doBusiness updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent.BillLivingPayEvent event) {
        doBusiness();
    }
}
