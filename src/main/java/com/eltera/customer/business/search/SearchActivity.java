/*
 * Search screen: every edit to the search box runs a live search and swaps one container between a
 * history fragment for a blank query and a result fragment for a non-blank one. Pressing the
 * keyboard's search key posts a SearchEvent. The main-thread onEvent subscriber then either
 * returns the keywords to the caller as an activity result or opens the filtered room list, and
 * then closes the screen. Intent extras arrive through ARouter injection, and init must set the
 * fragment manager before showFragment or doSearch run.
 */
package com.eltera.customer.business.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.search.history.SearchHistoryFragment;
import com.eltera.customer.business.search.result.SearchResultFragment;
import com.eltera.customer.event.SearchEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.ClearEditText;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
@Route(path = "/customer/search")
public class SearchActivity extends BaseActivity {
    private static final String IS_FOR_RESULT = "isForResult";
    /**
     * Key for the result extra. It differs from the search_keywords key used for the incoming
     * extra.
     */
    private static final String SEARCH_KEYWORDS = "searchKeywords";
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @Autowired(name = IS_FOR_RESULT)
    boolean isForResult;
    /**
     * Read by doSearch to skip showing the result fragment again.
     */
    private boolean isSearchResultFragmentShowing;
    private FragmentManager mFragmentManager;

    @Autowired(name = "search_keywords")
    String searchKeywords;

    @Override
    public void getIntentExtras(@NonNull Bundle intentExtrasBundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText in init, so prefilled keywords show
                // results right away.
                doSearch();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = mEtSearch.getText().toString().trim();
                    // Blank input is still posted, as an empty string after trim.
                    EventBus.getDefault().post(new SearchEvent(keywords));
                }
                // Returning false leaves the key to the default editor handling.
                return false;
            }
        });
        // Assigned before the first showFragment, which uses it, and before the setText below,
        // whose text watcher calls doSearch.
        mFragmentManager = getSupportFragmentManager();
        //show init Fragment
        showFragment(SearchHistoryFragment.class.getSimpleName());

        if (!StringUtils.isBlank(searchKeywords)) {
            // Comes after the history fragment is shown, so the watcher's doSearch can hide it and
            // show results.
            mEtSearch.setText(searchKeywords);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEtSearch.requestFocus();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * 点击事件
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 显示Fragment
     */
    private void showFragment(String tag) {
        // All fragments are hidden first, so after the commit only the requested one is left
        // showing.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // The first request for a tag creates the fragment and adds it under that tag. Later
        // requests reuse and show the same instance, which keeps its state.
        if (fragment == null) {
            if (SearchHistoryFragment.class.getSimpleName().equals(tag)) {
                fragment = SearchHistoryFragment.newInstance();
            } else if (SearchResultFragment.class.getSimpleName().equals(tag)) {
                fragment = SearchResultFragment.newInstance();
            }
            fragmentTransaction.add(R.id.container, fragment, tag);
        } else {
            fragmentTransaction.show(fragment);
        }
        // commit is asynchronous, so the fragment cannot be found by tag until the transaction
        // executes.
        fragmentTransaction.commit();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                // The list can hold null entries, so each one is checked before hiding.
                if (fragment != null) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
    }

    /**
     * 执行实时搜索
     */
    private void doSearch() {
        // When offline, only a toast is shown and the visible fragment stays as it is.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(R.string.network_error), Gravity.CENTER);
        } else {
            final String keyword = mEtSearch.getText().toString().trim();
            if (!StringUtils.isBlank(keyword)) {
                if (!isSearchResultFragmentShowing) {
                    showFragment(SearchResultFragment.class.getSimpleName());
                }
                //wait until "SearchResultFragment" created, and then to do search based on the input keyword
                mEtSearch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SearchResultFragment searchResultFragment = (SearchResultFragment)
                                mFragmentManager.findFragmentByTag(SearchResultFragment.class.getSimpleName());
                        if (searchResultFragment != null) {
                            searchResultFragment.performSearch(keyword);
                        }
                    }
                }, 50);
            } else {
                // An emptied or blank box brings back the history fragment.
                showFragment(SearchHistoryFragment.class.getSimpleName());
            }
        }
    }

    //点击关键词进入房源列表页，携带关键词
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
        String keywords = event.searchKeywords;
        // The result carries the keywords under searchKeywords with RESULT_OK. Otherwise the room
        // list opens with an empty first argument and the keywords.
        if (isForResult) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString(SEARCH_KEYWORDS, keywords);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
        } else {
            CustomerRouter.openRoomListFiltered(this, "", keywords);
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. searchKeywords still holds
        // the value injected earlier, because no injection runs here.
        setIntent(intent);
        Logger.e(searchKeywords);
    }

}
