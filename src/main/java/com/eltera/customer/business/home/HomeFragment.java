/*
 * Home tab: a list with a banner header and a logo footer, under a title bar whose look fades from
 * translucent to a solid color as the list scrolls. On resume, while the adapter is empty, it
 * settles the current city from the cached choice and the last location. It then asks the
 * presenter for banners and sections, and the results return through the four response callbacks.
 * City, location and message events arrive on the main thread through EventBus; they refresh the
 * city label, recheck or reload data, or toggle the unread badge. Clicks on city, search and
 * message open other screens through the router.
 */
package com.eltera.customer.business.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.DKApplication;
import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.business.home.banner.BannerHolder;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.event.CityEvent;
import com.eltera.customer.event.LocationEvent;
import com.eltera.customer.event.MessageEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StatusBarUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.DialogUtils;
import com.eltera.lib.common.widget.imageview.ScaledWidthImageView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class HomeFragment extends BaseFragment<HomePresenterImpl> implements HomeContract.HomeView {

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.ll_titleBar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_message)
    ScaledWidthImageView mIvMessage;
    @BindView(R.id.iv_badge)
    ImageView mIvBadge;

    /**
     * Built lazily by showCityDialog; stays null until a located city differs from the cached one.
     */
    @Nullable
    private AlertDialog mCityDialog;
    /**
     * Banner header that is bound with banner results, and paused and resumed along with the
     * fragment lifecycle.
     */
    private BannerHolder mHomeBannerViewHolder;
    private HomeAdapter mAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarTranslucent(getActivity(), 0, false);
        // Padding the title bar by the status bar height keeps its content clear of the
        // translucent status bar.
        mLlTitleBar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        mAdapter = new HomeAdapter(new ArrayList<HomeDataBean>());
        mRecyclerView.setAdapter(mAdapter);
        mHomeBannerViewHolder = BannerHolder.create(mRecyclerView);
        // The banner header and bottom logo footer are attached through the list view's own header
        // and footer support.
        mRecyclerView.addHeaderView(mHomeBannerViewHolder.itemView);
        View bottomLogoView = LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, mRecyclerView, false);
        mRecyclerView.addFooterView(bottomLogoView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            //banner高度减去标题栏和状态栏高度
            int threshold = ScreenUtils.getScreenWidth() * 9 / 16 - StatusBarUtils.getActionBarHeight(getActivity()) - StatusBarUtils.getStatusBarHeight();
            // Running total of vertical scroll built from each dy, so it reflects the list offset
            // only as long as every scroll passes through this listener.
            int scrolled = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrolled += dy;

                // Three states: at or above the top, the title bar uses the translucent drawables
                // at full opacity; up to threshold it blends; past threshold it is solid.
                if (scrolled <= 0) {
                    mLlTitleBar.setBackgroundResource(R.drawable.bg_home_search_black_translucence);
                    mLlTitleBar.setAlpha(1);
                    mTvCity.setBackgroundResource(R.drawable.bg_home_city_4d000000);
                    mLlSearch.setBackgroundResource(R.drawable.bg_home_search_white_translucence);
                    mLlSearch.setAlpha(1);
                    mIvSearch.setImageResource(R.drawable.ic_search_888888_14x14);
                    mTvSearch.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_999999));
                    mIvMessage.setImageResource(R.drawable.ic_home_message);
                } else if (scrolled > 0 && scrolled <= threshold) {
                    // With threshold 367, scrolling 100 gives a percent of about 0.27, so the dark
                    // bar and white search box fade to an alpha of about 0.73.
                    float percent = scrolled / (float) threshold;
                    float alpha = 255 * percent;
                    // Past halfway, the bar switches to the solid color with alpha (int)(alpha -
                    // 127.5) * 2, the cast applying before the doubling. At percent 0.75, alpha is
                    // 191.25, giving 63 * 2 = 126; at percent 1 it reaches 254. Meanwhile the
                    // search box fades back in from 0 to 1.
                    if (percent > 0.5) {
                        int argb = Color.argb((int) (alpha - 127.5f) * 2, 63, 193, 182);
                        mLlTitleBar.setBackgroundColor(argb);
                        mLlTitleBar.setAlpha(1);
                        mTvCity.setBackgroundResource(R.drawable.bg_home_city_1a000000);
                        mLlSearch.setBackgroundResource(R.drawable.bg_home_search_d2fcff);
                        mLlSearch.setAlpha((percent - 0.5f) * 2);
                        mIvSearch.setImageResource(R.drawable.ic_search_3dbcc6_14x14);
                        mTvSearch.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                        mIvMessage.setImageResource(R.drawable.ic_home_message_translucent);
                    } else {
                        mLlTitleBar.setBackgroundResource(R.drawable.bg_home_search_black_translucence);
                        mLlTitleBar.setAlpha(1 - percent);
                        mTvCity.setBackgroundResource(R.drawable.bg_home_city_4d000000);
                        mLlSearch.setBackgroundResource(R.drawable.bg_home_search_white_translucence);
                        mLlSearch.setAlpha(1 - percent);
                        mIvSearch.setImageResource(R.drawable.ic_search_888888_14x14);
                        mTvSearch.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_999999));
                        mIvMessage.setImageResource(R.drawable.ic_home_message);
                    }
                } else {
                    // Beyond the threshold everything is fully opaque, matching the end of the
                    // blend.
                    mLlTitleBar.setBackgroundColor(Color.argb(255, 63, 193, 182));
                    mLlTitleBar.setAlpha(1);
                    mTvCity.setBackgroundResource(R.drawable.bg_home_city_1a000000);
                    mLlSearch.setBackgroundResource(R.drawable.bg_home_search_d2fcff);
                    mLlSearch.setAlpha(1);
                    mIvSearch.setImageResource(R.drawable.ic_search_3dbcc6_14x14);
                    mTvSearch.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    mIvMessage.setImageResource(R.drawable.ic_home_message_translucent);
                }

            }
        });
    }

    @Override
    protected void initPresenter() {
        // The presenter reports its results back to this fragment through the HomeView callbacks
        // below.
        mPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {
    }

    @OnClick({R.id.ll_search, R.id.tv_city, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city: {
                // Only the city picker is blocked without network; search and message open
                // regardless.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showNetworkError();
                    return;
                }

                // dealEventUM gets a distinct key for each of the three clicks. It runs after
                // navigation for city and message, and before it for search.
                CustomerRouter.openCity(getActivity());
                dealEventUM("home_city");
            }
            break;
            case R.id.ll_search: {
                dealEventUM("home_searcher");
                CustomerRouter.openSearchDefault();
            }
            break;
            case R.id.iv_message: {
                CustomerRouter.openMessage(getActivity());
                dealEventUM("home_message");
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading runs only while the adapter holds no items, so returning to the tab after a load
        // keeps the current list. Because the failure callback adds no items, a failed load is
        // tried again on the next resume.
        if (mAdapter.getItemCount() <= 0) { //当没有数据的时候初始化
            initData();
            loadHomeData();
            ApiRequester.syncMessageState();
        }

        // Resumed on every onResume, pairing with the pause in onPause.
        if (mHomeBannerViewHolder != null) {
            mHomeBannerViewHolder.resume();
        }

    }

    private void initData() {
        // Four cases. With no cache, a located city that is in the list gets selected; otherwise
        // the default is saved. With a cache, the cached city is shown and reselected, and a
        // located city that is in the list but differs from it triggers the switch prompt.
        String cityName = CityPrefs.getCachedCityName();
        if (StringUtils.isBlank(cityName)) { //没有缓存的情况
            if (DKApplication.locationReady) { //定位成功
                String currentCityName = DKApplication.lastLocation.getCity();
                if (CityPrefs.hasCity(currentCityName)) { //缓存中有
                    CityPrefs.selectCachedCityByName(currentCityName);
                    // The label is set only in this branch of the no-cache case; both
                    // saveDefaultCity paths leave mTvCity as it was.
                    mTvCity.setText(CityPrefs.getCachedCityName());
                } else { //缓存中没有
                    CityPrefs.saveDefaultCity();
                }
            } else { //定位失败
                CityPrefs.saveDefaultCity();
            }
        } else { //有缓存的情况
            mTvCity.setText(cityName);
            // Reselecting by name restores the cached city as the selected one before the located
            // city is compared.
            CityPrefs.selectCachedCityByName(cityName);
            if (DKApplication.locationReady) { //定位成功
                String currentCityName = DKApplication.lastLocation.getCity();
                if (CityPrefs.hasCity(currentCityName)) { //缓存中有
                    // A located city that is missing from the city list is ignored here, and the
                    // cached choice stands.
                    if (!CityPrefs.isCachedCity(currentCityName))  //当前位置城市和缓存的城市不一致 弹出确认框
                        showCityDialog(currentCityName);
                }
            }
        }
    }

    /**
     * 城市切换提示框
     */
    private void showCityDialog(final String cityName) {
        // Only the first call builds and shows the dialog; since mCityDialog is never reset, later
        // calls do nothing.
        if (mCityDialog == null) {
            mCityDialog = DialogUtils.createDialog(
                    new AlertDialog
                            .Builder(getActivity())
                            .setMessage(String.format(getString(R.string.home_city_dialog_message), cityName, cityName))
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                // Cancel only closes the dialog and keeps the cached city.
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                            .setPositiveButton(getString(R.string.home_city_switch), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Switching selects the located city, shows the stored name
                                    // rather than the raw location name, reloads the home data and
                                    // calls ApiRequester.syncActiveData.
                                    CityPrefs.selectCachedCityByName(cityName); //选中缓存的那个城市
                                    mTvCity.setText(CityPrefs.getCachedCityName()); //显示城市
                                    loadHomeData();
                                    ApiRequester.syncActiveData();
                                }
                            }));
            mCityDialog.show();
        }

    }

    private void loadHomeData() {
        // Scrolls back to the top first, then requests banners and sections; the answers come back
        // through the onBanners and onHomeData callbacks.
        mRecyclerView.smoothScrollToPosition(0);
        mPresenter.loadBanners();
        mPresenter.loadHomeData();
    }

    @Override
    public void onBannersRspSuccess(List<BannerBean> banners) {
        if (mHomeBannerViewHolder != null) {
            mHomeBannerViewHolder.bind(banners);
        }

    }

    @Override
    public void onBannersRspFailure(HttpError error) {
        // Only network errors produce a toast; other failures leave the current banners and list
        // as they are.
        if (error.isNetworkError()) {
            ToastUtils.showNetworkError();
        }
    }

    @Override
    public void onHomeDataRspSuccess(List<HomeDataBean> data) {
        mAdapter.setItems(data);
    }

    @Override
    public void onHomeDataRspFail(HttpError error) {
        if (error.isNetworkError()) {
            ToastUtils.showNetworkError();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHomeBannerViewHolder != null) {
            mHomeBannerViewHolder.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHomeBannerViewHolder != null) {
            mHomeBannerViewHolder.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityEvent cityEvent) {
        if (cityEvent != null && cityEvent.cityBean != null) {
            // A null event or city is ignored; otherwise the short name is shown, and the home
            // data reloads from the top.
            mTvCity.setText(cityEvent.cityBean.shortName);
            //获取首页数据
            loadHomeData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent locationEvent) {
        //定位成功 判断城市
        if (NetworkUtils.isNetworkAvailable()) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only updateHomeAndCenterMessage is handled: a positive count shows the badge, and zero
        // or a negative count hides it.
        switch (messageEvent.event) {
            case "updateHomeAndCenterMessage":
                int messageCount = messageEvent.messageCount;
                mIvBadge.setVisibility(messageCount > 0? View.VISIBLE : View.GONE);
                break;

            default:
                break;

        }
    }
}
