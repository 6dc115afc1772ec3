/*
 * Builds the landlord "me" screen: a recycler list of four fixed action rows, with a header
 * holding the user's avatar and name, a top-tab cell and an ad banner cell, and a footer. The
 * presenter fills the tab and banner cells asynchronously; each fill shows its cell and
 * re-attaches the scroll listener that fades the title bar from transparent to opaque as the list
 * scrolls. Event-bus messages update the message badge, reload tabs and banners on a city change,
 * and post a switch to the tenant screen on logout.
 */
package com.eltera.customer.business.me.landlord;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.business.me.landlord.adapter.LandlordMyRoomAdapter;
import com.eltera.customer.business.me.tenant.ad.TenantAdCell;
import com.eltera.customer.business.me.tenant.myroom.TenantMyRoomBean;
import com.eltera.customer.business.me.tenant.toptab.TenantTopTabBean;
import com.eltera.customer.business.me.tenant.toptab.TenantTopTabCell;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.event.CityEvent;
import com.eltera.customer.event.LoginEvent;
import com.eltera.customer.event.MessageEvent;
import com.eltera.customer.event.UserSwitchEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.PhoneUtil;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StatusBarUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@EventBusRegistered
public class LandlordFragment extends BaseFragment<LandlordPresenter> implements LandlordContract.LandlordView, LandlordMyRoomAdapter.OnMyRoomItemClickListener {
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_badge)
    ImageView mIvBadge;
    @BindView(R.id.tv_switchTenant)
    TextView mTvSwitchTenant;
    @BindView(R.id.ll_titleBar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;
    /**
     * These header views are looked up by initHeader from the inflated header layout, not bound
     * with the other fields, so they stay null until init has run.
     */
    private SimpleDraweeView mSdvUserAvatar;
    private TextView mTvUserName;
    private TenantTopTabCell mTopTabCell;
    private View mDivider_top_tabs;
    private TenantAdCell mAdCell;

    /**
     * These labels both caption the action rows and identify which row was clicked in
     * onMyRoomItemClick.
     */
    @BindString(R.string.me_landlord_contract)
    String strContract;
    @BindString(R.string.me_landlord_profit)
    String strProfit;
    @BindString(R.string.me_landlord_room_info)
    String strRoomInfo;
    @BindString(R.string.me_landlord_service)
    String strService;


    public static LandlordFragment newInstance() {
        return new LandlordFragment();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_main_me_landlord;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the title bar's content out from under
        // the status bar.
        mLlTitleBar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        init();
    }

    private void init() {
        // Row order here is display order; each bean carries only an icon and a label.
        List<TenantMyRoomBean> myRoomList = new ArrayList<>();
        myRoomList.add(new TenantMyRoomBean(R.drawable.ic_landlord_contract, strContract));
        myRoomList.add(new TenantMyRoomBean(R.drawable.ic_landlord_profit, strProfit));
        myRoomList.add(new TenantMyRoomBean(R.drawable.ic_landlord_room_info, strRoomInfo));
        myRoomList.add(new TenantMyRoomBean(R.drawable.ic_landlord_service, strService));

        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        LandlordMyRoomAdapter myRoomAdapter = new LandlordMyRoomAdapter(myRoomList);
        mRecyclerView.setAdapter(myRoomAdapter);
        myRoomAdapter.setOnItemClickListener(this);

        // handleScrollEvent runs last, after the header exists, so its scroll-to-top and fresh
        // counter start from the finished list.
        initHeader();
        initFooter();
        handleScrollEvent();
    }

    private void initHeader() {
        // Passing the recycler as parent with attach false gives the header matching layout params
        // without attaching it; addHeaderView does the adding.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_me_landlord, mRecyclerView, false);
        mRecyclerView.addHeaderView(headerView);

        RelativeLayout rlUserCenterImg = (RelativeLayout) headerView.findViewById(R.id.rl_user_center_img);
        LinearLayout llUserInfo = (LinearLayout) headerView.findViewById(R.id.ll_userInfo);

        mSdvUserAvatar = (SimpleDraweeView) headerView.findViewById(R.id.sdv_userAvatar);
        mTvUserName = (TextView) headerView.findViewById(R.id.tv_userName);
        mTopTabCell = (TenantTopTabCell) headerView.findViewById(R.id.top_tab_cell);
        mDivider_top_tabs = headerView.findViewById(R.id.divider_top_tabs);
        mAdCell = (TenantAdCell) headerView.findViewById(R.id.ad_cell);

        // Header image height is 336/750 of the screen width: 1080 * 336 / 750 = 483 pixels on a
        // 1080-pixel-wide screen. The scroll listener uses the same formula.
        int rlUserCenterImgHeight = ScreenUtils.getScreenWidth() * 336 / 750;
        ViewGroup.LayoutParams viewGroupParam = rlUserCenterImg.getLayoutParams();
        viewGroupParam.width = ScreenUtils.getScreenWidth();
        viewGroupParam.height = rlUserCenterImgHeight;
        rlUserCenterImg.setLayoutParams(viewGroupParam);

        // The avatar is square at 100/750 of the width, which is 144 pixels on a 1080-pixel
        // screen.
        int avatarSize = ScreenUtils.getScreenWidth() * 100 / 750;
        ViewGroup.LayoutParams sdvParams = mSdvUserAvatar.getLayoutParams();
        sdvParams.width = avatarSize;
        sdvParams.height = avatarSize;
        mSdvUserAvatar.setLayoutParams(sdvParams);

        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openUserInfoSetting(getActivity());
                dealEventUM("user_info_edit");
            }
        });
    }

    private void initFooter() {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_me_landlord, mRecyclerView, false);
        mRecyclerView.addFooterView(footerView);
    }

    private void handleScrollEvent() {
        // Each call drops earlier scroll listeners and returns to the top, so only one listener
        // counts scroll distance and its counter, starting at 0, matches the list's real offset.
        // It runs again whenever the tab or ad cell appears.
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll; dy is negative when scrolling back up.
            int scrollY = 0;
            //头部背景图的高度
            final int titleBarMaxOffset = ScreenUtils.getScreenWidth() * 336 / 750;
            // Distance over which the fade runs: header image height minus the action bar and
            // status bar heights.
            int scrollThreshold = titleBarMaxOffset - StatusBarUtils.getActionBarHeight(getActivity()) - StatusBarUtils.getStatusBarHeight();

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Any exception in the colour update is logged and swallowed so scrolling carries
                // on.
                try {
                    scrollY += dy;
                    // At or above the top the bar is fully transparent.
                    if (scrollY <= 0) {
                        mLlTitleBar.setBackgroundColor(Color.argb(0, 63, 193, 182));
                    } else if (scrollY > 0 && scrollY <= scrollThreshold) {//滑动距离未超过阈值时，标题栏背景透明度渐变
                        // Alpha rises linearly: with a threshold of 240 and scrollY of 120, scale
                        // is 0.5 and alpha 127.5, cast to 127.
                        float scale = (float) scrollY / scrollThreshold;
                        float alpha = (255 * scale);
                        mLlTitleBar.setBackgroundColor(Color.argb((int) alpha, 63, 193, 182));
                    } else {
                        // Past the threshold the bar stays fully opaque.
                        mLlTitleBar.setBackgroundColor(Color.argb(255, 63, 193, 182));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.tv_switchTenant, R.id.iv_setting, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switchTenant:
                // MeFragment receives this, saves "tenant" and replaces this fragment with the
                // tenant screen.
                EventBus.getDefault().post(new UserSwitchEvent("tenant"));
                dealEventUM("landlord_switch_tenant");
                break;
            case R.id.iv_setting:
                ARouter.getInstance().build("/customer/setting").navigation();
                dealEventUM("mine_setting");
                break;
            case R.id.iv_message:
                CustomerRouter.openMessage(getActivity());
                dealEventUM("mine_message");
                break;
            default:
                break;
        }
    }

    @Override
    public void onMyRoomItemClick(TenantMyRoomBean bean) {
        // Rows are matched by their localized label; if none matches, nothing opens and an empty
        // event name is still passed to dealEventUM.
        String eventUM = "";
        if (strContract.equals(bean.tabName)) {
            CustomerRouter.openArouterPath("/customer/landlord/contract/list");
            eventUM = "landlord_contract";
        } else if (strProfit.equals(bean.tabName)) {
            CustomerRouter.openArouterPath("/customer/landlord/profit");
            eventUM = "landlord_profit";
        } else if (strRoomInfo.equals(bean.tabName)) {
            CustomerRouter.openArouterPath("/customer/landlord/roominfo");
            eventUM = "landlord_room_info";
        } else if (strService.equals(bean.tabName)) {
            // The service row dials a phone number from resources instead of opening a screen.
            PhoneUtil.dial(getActivity(), getString(R.string.landlord_service_phone));
            eventUM = "landlord_service";
        }

        dealEventUM(eventUM);
    }

    @Override
    protected void initPresenter() {
        // Attaching lets the presenter's getView() return this fragment; until then its callbacks
        // skip the view.
        mPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {
        // Banners load once here and again on a city change, while top tabs load from onResume.
        mPresenter.loadBanners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // User info is refreshed on every resume so a login or profile change made elsewhere shows
        // on return.
        setUserInfo();
        //加载置顶tab
        if (mTopTabCell.getVisibility() == View.GONE) {
            // This call and the tab load run only while the tab cell is hidden, so once tabs have
            // shown, later resumes skip both.
            ApiRequester.syncMessageState();
            mPresenter.loadTopTabs();
        }
    }

    @Override
    public void onTopTabsResponseSuccess(List<TenantTopTabBean> tabs) {
        // A null or empty list leaves the cell hidden, so the next onResume requests tabs again.
        if (tabs != null && tabs.size() > 0) {
            mTopTabCell.setVisibility(View.VISIBLE);
            mTopTabCell.setTabs(tabs);
            // The header grew, so the scroll listener is reset along with the list position.
            handleScrollEvent();
        }
    }

    private void setUserInfo() {
        // When logged out, a placeholder name and an empty image URI replace the user's name and
        // avatar.
        if (UserPrefs.isNotLoggedIn()) {
            mTvUserName.setText(getString(R.string.me_not_login));
            mSdvUserAvatar.setImageURI("");
        } else {
            mTvUserName.setText(UserPrefs.getNickname());
            mSdvUserAvatar.setImageURI(UserPrefs.getAvatar());
        }
    }

    @Override
    public void onTopTabsResponseFailure(HttpError e) {
        // Only network errors are shown to the user; other HTTP errors pass silently here.
        if (e.isNetworkError()) {
            ToastUtils.showNetworkError();
        }
    }

    @Override
    public void onBannersResponseSuccess(List<BannerBean> banners) {
        // Null arrives when the request failed and nothing was cached; null and empty lists leave
        // the ad cell as it is.
        if (banners != null && banners.size() > 0) {
            // The ad cell takes the place of the divider under the top tabs.
            mDivider_top_tabs.setVisibility(View.GONE);

            mAdCell.setVisibility(View.VISIBLE);
            mAdCell.setBanners(banners);
            handleScrollEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        if (event == null) {
            return;
        }
        // On logout this posts the same switch as the tenant button, so MeFragment shows the
        // tenant screen.
        if ("logout".equals(event.message)) {
            //退出登录
            EventBus.getDefault().post(new UserSwitchEvent("tenant"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.event) {
            case "updateHomeAndCenterMessage":
                int messageCount = messageEvent.messageCount;
                // The badge shows for any positive count and hides for zero or less.
                mIvBadge.setVisibility(messageCount > 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityEvent cityEvent) {
        // Events without a city are ignored; otherwise tabs and banners reload, whether or not the
        // tab cell is already showing.
        if (cityEvent == null || cityEvent.cityBean == null) {
            return;
        }
        mPresenter.loadTopTabs();//获取页签
        mPresenter.loadBanners();//获取Banner
    }
}
