/*
 * Lets the user pick a city for the bank given by the "bank_id" router extra. doBusiness shows a
 * loading state and asks the presenter for that bank's cities; on success the list fills and the
 * search bar is shown, and each change in the search box asks the presenter to filter the loaded
 * cities. Tapping a city posts a BankCityEvent carrying it and closes the screen, so the choice
 * reaches the caller through EventBus rather than an activity result.
 */
package com.eltera.customer.business.wallet.citylist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.event.BankCityEvent;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.ClearEditText;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/customer/wallet/city/list")
public class BankCityListActivity extends BaseActivity<BankCityPresenter>
        implements BankCityAdapter.OnCityClickListener, BankCityContract.BankCityContractView {

    /**
     * Set by the router injector from the "bank_id" extra; stays null if the caller left it out.
     */
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "bank_id")
    String bankId;

    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    private BankCityAdapter cityAdapter;
    private LoadingController loadingController;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bank_card_bank_city_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.bank_city_list));
        setToolBarBackgroundColor(Color.WHITE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(cityAdapter = new BankCityAdapter(new ArrayList<>()));
        cityAdapter.setOnItemClickListener(this);

        // Both retry paths rerun doBusiness, which shows the loading state and requests the cities
        // again.
        loadingController = new LoadingController.Builder(this, mRecyclerView)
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
                .build();

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including clearing the box, where the empty filter brings
                // back the whole loaded list.
                mPresenter.filterBankCities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        loadingController.showLoading();
        // bankId is passed as is, null included.
        mPresenter.loadBankCities(bankId);
    }

    @Override
    public void onBankCitiesLoaded(List<BankCityBean> cities) {
        loadingController.showContent();
        // Later filter results replace this data, while the presenter keeps its own list of all
        // cities to filter from.
        cityAdapter.setData(cities);
        cityAdapter.notifyDataSetChanged();
        // The search bar is made visible only once cities have loaded, when filtering has data to
        // work on.
        mLlSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBankCitiesLoadFailed(HttpError error) {
        // Network failures and other HTTP errors get different state views, each retrying through
        // doBusiness.
        if (error.isNetworkError()) {
            loadingController.showNetworkError();
        } else {
            loadingController.showError();
        }
    }

    @Override
    public void onItemClick(BankCityBean city) {
        // The chosen city goes to any subscriber of BankCityEvent; finish then closes this picker.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BankCityEvent(city));
        finish();
    }

    @Override
    public void onBankCitiesFiltered(List<BankCityBean> cities) {
        // Scrolls to the top first so the shorter filtered list is not left at an old scroll
        // offset.
        mRecyclerView.scrollToPosition(0);
        cityAdapter.setData(cities);
        cityAdapter.notifyDataSetChanged();

    }
}
