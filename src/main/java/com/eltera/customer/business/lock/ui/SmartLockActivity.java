/*
 * Shows the user's smart locks as swipeable battery pages with a dot indicator, and opens the
 * change-password and temporary-password screens. init wires the presenter callback, the page
 * listener and a LoadingController over smartLockContent, and the empty view depends on whether
 * the user is a customer. doBusiness then either shows a network error or shows a loading dialog
 * and asks the presenter for lock info. The callback merges the two returned lists into lockInfos,
 * which the pager adapter and the page listener both read, and picks the empty, error or content
 * state. doBusiness relies on statusLayout and lockPresenter, which are only created in init.
 */
package com.eltera.customer.business.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.business.common.cell.EmptyCell;
import com.eltera.customer.business.common.cell.NotTenantOrLandlordCell;
import com.eltera.customer.business.lock.bean.SmartLockInfo;
import com.eltera.customer.business.lock.presenter.LockContract;
import com.eltera.customer.business.lock.presenter.LockPresenter;
import com.eltera.customer.business.lock.cell.SmartLockBatteryCell;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmartLockActivity extends BaseActivity {
    @BindView(R.id.smart_lock_my_lock_address)
    TextView smartLockAddress;
    @BindView(R.id.smart_lock_my_lock_view_page)
    ViewPager smartLockViewPage;
    @BindView(R.id.smart_lock_my_lock_view_page_indicator)
    LinearLayout smartLockIndicator;
    @BindView(R.id.smart_lock_my_lock_change_pwd)
    LinearLayout smartLockChangePwd;
    @BindView(R.id.smart_lock_my_lock_temp_pwd)
    LinearLayout smartLockTempPwd;
    @BindView(R.id.smart_lock_content)
    RelativeLayout smartLockContent;
    /**
     * Switches smartLockContent between the content, empty, error and network-error states; it is
     * built as the last step of init.
     */
    private LoadingController statusLayout;
    private LockPresenter lockPresenter;
    /**
     * Holds the apart and together locks merged into one list; it is refilled on each successful
     * load and read by both the pager adapter and the page listener to size the indicator.
     */
    private List<SmartLockInfo.DataBean.LockInfo> lockInfos = new ArrayList<>();

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return (R.layout.activity_lock_my_smart);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("我的电锁");
        setToolbarTitleBgColor(R.color.white);
        setToolbarBgColor(R.color.white);
        smartLockAddress.setText(UserPrefs.getRoomAddress());

        // Stays hidden until the first outcome (data, failure or offline) picks a state, and each
        // of those paths makes it visible again.
        smartLockContent.setVisibility(View.GONE);
        lockPresenter = new LockPresenter();
        lockPresenter.attachView(lockCallback);
        smartLockViewPage.addOnPageChangeListener(pageChangeListener);
        NotTenantOrLandlordCell notTenantOrLandlordCell = new NotTenantOrLandlordCell(this);
        EmptyCell emptyCell = new EmptyCell(this);
        LoadingController.Builder builder = new LoadingController.Builder(this, smartLockContent);
        // Both retry paths rerun doBusiness, so the network is checked again before reloading.
        builder.setNetworkRetryListener(new LoadingStateView.RetryListener() {
            @Override
            public void onRetry() {
                doBusiness();
            }
        });
        builder.setErrorRetryListener(new LoadingStateView.RetryListener() {
            @Override
            public void onRetry() {
                doBusiness();
            }
        });
        // Customers get the generic EmptyCell as the empty view; every other user gets
        // NotTenantOrLandlordCell instead.
        if (UserPrefs.isCustomer()) {
            builder.setEmptyView(emptyCell);
        } else {
            builder.setEmptyView(notTenantOrLandlordCell);
        }
        statusLayout = builder.build();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {
        // When offline no request is made: the content area shows the network-error state, and its
        // retry calls back into this method.
        if (!NetworkUtils.isNetworkConnected()) {
            smartLockContent.setVisibility(View.VISIBLE);
            statusLayout.showNetworkError();
        } else {
            // The dialog is hidden by whichever of the two lockCallback methods the presenter
            // calls.
            LoadingDialog.showLoading(this);
            lockPresenter.loadLockInfo();
        }
    }

    /**
     * Each button opens its screen and then records the same event name twice, once through
     * dealEventUM and once through ApiRequester.logEvent.
     */
    @OnClick({R.id.smart_lock_my_lock_change_pwd, R.id.smart_lock_my_lock_temp_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.smart_lock_my_lock_change_pwd:
                NavigationHelper.openSmartLockChangePwd(this);
                dealEventUM("lock_change_password");
                ApiRequester.logEvent("lock_change_password");
                break;
            case R.id.smart_lock_my_lock_temp_pwd:
                NavigationHelper.openSmartLockTempPwd(this);
                dealEventUM("lock_get_temp_password");
                ApiRequester.logEvent("lock_get_temp_password");
                break;
            default:
                break;
        }
    }

    /**
     * Receives the presenter's results and turns them into the pager, the empty state or the error
     * state.
     */
    private LockContract.LockInfoView lockCallback = new LockContract.LockInfoView() {
        @Override
        public void showLockInfo(List<SmartLockInfo.DataBean.LockInfo> lockInfosApart, List<SmartLockInfo.DataBean.LockInfo> lockInfosTogether) {
            LoadingDialog.hideLoading();
            // Clearing first keeps a reload from duplicating entries. Apart locks go first, so
            // with 1 apart and 2 together locks, page 0 is the apart lock and pages 1 and 2 are
            // the together ones.
            lockInfos.clear();
            lockInfos.addAll(lockInfosApart);
            lockInfos.addAll(lockInfosTogether);
            // An empty union shows the empty state without building a new adapter.
            if (lockInfos.size() == 0) {
                showEmptyState(true);
            } else {
                showEmptyState(false);
                loadPagerAdapter();
            }
        }

        @Override
        public void onLockInfoFailed(String code) {
            LoadingDialog.hideLoading();
            smartLockContent.setVisibility(View.VISIBLE);
            // this error code is shown as the empty state
            if (TextUtils.equals("10004001", code)) {
                statusLayout.showEmpty();
            } else {
                // Any other code, including null, gets the error state, whose retry reruns
                // doBusiness.
                statusLayout.showError();
            }

        }
    };

    /**
     * Builds every page up front in the constructor, one per lock, and caches each by position so
     * ViewPager reuses the same view instance whenever it re-adds that page.
     */
    public class LockPagerAdapter extends PagerAdapter {
        private Context context;
        private List<SmartLockInfo.DataBean.LockInfo> lockInfos;
        private SmartLockBatteryCell batteryCell;
        private int itemCount = 0;
        private HashMap<Integer, View> viewCache = new HashMap<>();

        public LockPagerAdapter(Context context, List<SmartLockInfo.DataBean.LockInfo> lockInfos) {
            this.context = context;
            this.lockInfos = lockInfos;
            // A null list is treated as empty, which gives a count of 0.
            if (this.lockInfos == null) {
                this.lockInfos = new ArrayList<>();
            }
            // The count is fixed at construction, so later changes to the list do not change
            // getCount; each load creates a new adapter instead.
            itemCount = this.lockInfos.size();
            for (int i = 0; i < itemCount; i++) {
                View page = createPage(this.lockInfos.get(i));
                viewCache.put(i, page);
            }

        }

        private View createPage(SmartLockInfo.DataBean.LockInfo lockInfo) {
            View view = View.inflate(context, R.layout.cell_lock_battery, null);
            // batteryCell ends up pointing at the cell of the last page built.
            batteryCell = (SmartLockBatteryCell) view.findViewById(R.id.smart_lock_my_lock_controller);
            batteryCell.setData(lockInfo);
            return view;
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the very view it added to
            // the container.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in viewCache so instantiateItem can add it back
            // later.
            container.removeView(viewCache.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            try {
                // A cached page is re-added and returned. Any uncached position falls through to a
                // blank View that is not added to the container.
                if (viewCache.get(position) != null) {
                    view = viewCache.get(position);
                    container.addView(view);
                    return view;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new View(context);
        }
    }

    /**
     * Builds a fresh adapter from the current lockInfos and rebuilds the indicator with dot 0
     * highlighted.
     */
    private void loadPagerAdapter() {
        LockPagerAdapter adapter = new LockPagerAdapter(SmartLockActivity.this, lockInfos);
        smartLockViewPage.setAdapter(adapter);
        updateIndicator(0, lockInfos.size(), true);
    }

    /**
     * With reCreate true, inflates one dot layout per item into smartLockIndicator and tags each
     * with its first child, so the highlight loop can reach the ImageView. With false, it only
     * recolours the existing dots. The dot at index gets the _p drawable and the rest get _n; for
     * example, index 1 of 3 highlights the middle dot.
     */
    private void updateIndicator(int index, int itemCount, boolean reCreate) {
        if (itemCount == 0) {
            smartLockIndicator.setVisibility(View.GONE);
        } else {
            smartLockIndicator.setVisibility(View.VISIBLE);
            if (reCreate) {
                for (int i = 0; i < itemCount; i++) {
                    LinearLayout linearLayout = (LinearLayout) View.inflate(this, R.layout.view_lock_battery_indicator, null);
                    linearLayout.setTag(linearLayout.getChildAt(0));
                    smartLockIndicator.addView(linearLayout);
                }
            }
            for (int i = 0; i < itemCount; i++) {
                View dotPage = smartLockIndicator.getChildAt(i);
                // Children whose tag is not an ImageView are left as they are.
                if (dotPage != null && dotPage.getTag() instanceof ImageView) {
                    ImageView imageView = (ImageView) dotPage.getTag();
                    if (i == index) {
                        imageView.setBackgroundResource(R.drawable.lock_battery_indicator_p);
                    } else {
                        imageView.setBackgroundResource(R.drawable.lock_battery_indicator_n);
                    }
                }
            }
        }
    }

    /**
     * Both branches end by making smartLockContent visible, because init hides it.
     */
    public void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            statusLayout.showEmpty();
        } else {
            statusLayout.showContent();
        }
        smartLockContent.setVisibility(View.VISIBLE);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Passes false so a swipe only recolours the existing dots and adds none.
            updateIndicator(position, lockInfos.size(), false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
