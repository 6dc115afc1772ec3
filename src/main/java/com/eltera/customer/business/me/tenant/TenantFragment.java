/*
 * Builds the tenant side of the "me" screen: a four-column grid of seven fixed shortcut tiles
 * inside a LoadMoreRecyclerView. The list's header holds the user info, top tabs, notifications
 * and ad cells, and its footer holds the business circle cell. Banners and the business circle are
 * requested from doBusiness. User info and notifications are refreshed on every resume, and top
 * tabs are requested again until a non-empty list has been shown. Response callbacks only reveal
 * cells, and after top tabs, banners or the business circle arrive the scroll listener is rebuilt
 * so the title bar fade starts again from the top.
 */
package com.eltera.customer.business.me.tenant;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.eltera.customer.api.ApiHelper;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.customer.business.me.tenant.ad.TenantAdCell;
import com.eltera.customer.business.me.tenant.business_circle.TenantBusinessCircleCell;
import com.eltera.customer.business.me.tenant.myroom.MyRoomAdapter;
import com.eltera.customer.business.me.tenant.myroom.TenantMyRoomBean;
import com.eltera.customer.business.me.tenant.notification.TenantNotificationBean;
import com.eltera.customer.business.me.tenant.notification.TenantNotificationCell;
import com.eltera.customer.business.me.tenant.toptab.TenantTopTabBean;
import com.eltera.customer.business.me.tenant.toptab.TenantTopTabCell;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.event.CityEvent;
import com.eltera.customer.event.LoginEvent;
import com.eltera.customer.event.MessageEvent;
import com.eltera.customer.event.ServiceAuthEvent;
import com.eltera.customer.event.UserSwitchEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StatusBarUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class TenantFragment extends BaseFragment<TenantPresenter> implements
        TenantContract.TenantView, MyRoomAdapter.MyRoomItemClickListener {

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.ll_titleBar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_switchLandlord)
    TextView mTvSwitchLandlord;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_badge)
    ImageView mIvBadge;

    /**
     * These views live in the inflated header rather than the fragment layout, so initHeader looks
     * them up by hand instead of binding them.
     */
    private SimpleDraweeView mSdvUserAvatar;
    private TextView mTvUserName;

    /**
     * Each cell is made visible only by its response callback. mTopTabCell's visibility also acts
     * as the "top tabs shown" flag in onResume.
     */
    private TenantTopTabCell mTopTabCell;
    private View mDividerTopTabs;
    private TenantNotificationCell mNotificationCell;
    private View mDividerNotification;
    private TenantAdCell mAdCell;
    private TenantBusinessCircleCell mBusinessDistrictCell;

    /**
     * Tile labels. onMyRoomItemClick matches taps against these same strings, so the labels must
     * stay distinct.
     */
    @BindString(R.string.me_tenant_contract)
    String strContract;
    @BindString(R.string.me_tenant_lock)
    String strLock;
    @BindString(R.string.me_tenant_repair)
    String strRepair;
    @BindString(R.string.me_tenant_cleaning)
    String strCleaning;
    @BindString(R.string.me_tenant_bill)
    String strBill;
    @BindString(R.string.me_tenant_guide)
    String strGuide;
    @BindString(R.string.me_tenant_wallet)
    String strWallet;

    public static TenantFragment newInstance() {
        return new TenantFragment();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_main_me_tenant;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Pads the title bar's top by the status bar height, pushing its children below the status
        // bar.
        mLlTitleBar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        init();
    }

    private void init() {
        // Uses the @BindString labels, so the string binding must have run before this point.
        List<TenantMyRoomBean> list = new ArrayList<>();
        list.add(new TenantMyRoomBean(R.drawable.ic_contract, strContract));
        list.add(new TenantMyRoomBean(R.drawable.ic_lock, strLock));
        list.add(new TenantMyRoomBean(R.drawable.ic_repair, strRepair));
        list.add(new TenantMyRoomBean(R.drawable.ic_cleaning, strCleaning));
        list.add(new TenantMyRoomBean(R.drawable.ic_bill, strBill));
        list.add(new TenantMyRoomBean(R.drawable.ic_guide, strGuide));
        list.add(new TenantMyRoomBean(R.drawable.ic_wallet, strWallet));

        // With four columns, the seven tiles fill one row of four and one row of three.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        MyRoomAdapter adapter = new MyRoomAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The header and footer are attached before the scroll listener is installed.
        // handleScrollEvent then scrolls to position 0 over the full list.
        initHeader();
        initFooter();
        handleScrollEvent();
    }

    private void initHeader() {
        //添加头部
        View header =
                LayoutInflater.from(getActivity()).inflate(R.layout.header_me_tenant, mRecyclerView,
                        false);
        mRecyclerView.addHeaderView(header);
        RelativeLayout rlUCImage =
                (RelativeLayout) header.findViewById(R.id.rl_user_center_img);//背景图
        LinearLayout llUserInfo = (LinearLayout) header.findViewById(R.id.ll_userInfo);//头像+昵称
        mSdvUserAvatar = (SimpleDraweeView) header.findViewById(R.id.sdv_userAvatar);//头像
        mTvUserName = (TextView) header.findViewById(R.id.tv_userName);//昵称
        mTopTabCell = (TenantTopTabCell) header.findViewById(R.id.top_tab_cell);
        mDividerTopTabs = header.findViewById(R.id.divider_top_tabs);
        mNotificationCell = (TenantNotificationCell) header.findViewById(R.id.notification_cell);
        mDividerNotification = header.findViewById(R.id.divider_notification);
        mAdCell = (TenantAdCell) header.findViewById(R.id.ad_cell);

        // The header background keeps a 336:750 ratio to the screen width. On a 1080 px wide
        // screen that is 1080*336/750 = 483 px after integer division.
        int headerH = ScreenUtils.getScreenWidth() * 336 / 750;
        ViewGroup.LayoutParams params = rlUCImage.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        params.height = headerH;
        rlUCImage.setLayoutParams(params);

        //头像大小
        int avatarSize = ScreenUtils.getScreenWidth() * 100 / 750;
        ViewGroup.LayoutParams paramsA = mSdvUserAvatar.getLayoutParams();
        paramsA.width = avatarSize;
        paramsA.height = avatarSize;
        mSdvUserAvatar.setLayoutParams(paramsA);

        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openUserInfoSetting(getActivity());
                dealEventUM("user_info_edit");
            }
        });
    }

    private void initFooter() {
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_me_tenant,
                mRecyclerView, false);
        mRecyclerView.addFooterView(footer);
        mBusinessDistrictCell =
                (TenantBusinessCircleCell) footer.findViewById(R.id.business_district_cell);
    }

    /**
     * Rebuilds the title bar fade from scratch. It is called from init and again whenever a
     * response makes header or footer content visible.
     */
    private void handleScrollEvent() {
        if (mRecyclerView == null)
            return;
        // The new listener's scrollY starts at 0, so the list is returned to the top to keep that
        // counter in step with the real offset.
        mRecyclerView.scrollToPosition(0);//每次需要滚动到顶部
        // Drops the previous listener so only one counter accumulates dy.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            final int headerHeight = ScreenUtils.getScreenWidth() * 336 / 750;
            // The fade finishes when the header has scrolled up by its height minus the action bar
            // and status bar heights.
            int scrollThreshold =
                    headerHeight - StatusBarUtils.getActionBarHeight(getActivity()) - StatusBarUtils.getStatusBarHeight();
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // The offset is a running sum of dy deltas, not a position read from the list.
                    scrollY += dy;
                    if (scrollY <= 0) {
                        mLlTitleBar.setBackgroundColor(Color.argb(0, 63, 193, 182));//全透明
                    } else if (scrollY > 0 && scrollY <= scrollThreshold) {
                        // Alpha grows linearly. For example, with a threshold of 243 and scrollY
                        // of 100, scale is about 0.41 and alpha is (int) 104.9 = 104.
                        float scale = scrollY / (float) scrollThreshold;
                        mLlTitleBar.setBackgroundColor(Color.argb((int) (scale * 255), 63, 193,
                                182));
                    } else {
                        mLlTitleBar.setBackgroundColor(Color.argb(255, 63, 193, 182));//不透明
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each branch navigates or posts an event, then passes a fixed key to dealEventUM.
     */
    @OnClick({R.id.tv_switchLandlord, R.id.iv_setting, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switchLandlord:
                // Hands the switch to landlord mode to whichever EventBus subscriber handles
                // UserSwitchEvent.
                EventBus.getDefault().post(new UserSwitchEvent("landlord"));
                dealEventUM("mine_switch_landlord");
                break;
            case R.id.iv_setting:
                ARouter.getInstance().build("/customer/setting").navigation();
                dealEventUM("mine_setting");
                break;
            case R.id.iv_message:
                CustomerRouter.openMessage(getActivity());
                dealEventUM("mine_message");
                break;
        }
    }

    @Override
    public void onMyRoomItemClick(TenantMyRoomBean item) {
        // Stays empty if the tapped name matches none of the labels below, and is still passed to
        // dealEventUM.
        String event = "";
        //跳转到对应页面
        if (strContract.equals(item.tabName)) {
            event = "mine_contract";
            CustomerRouter.openArouterPath("/customer/contract/list");
        } else if (strLock.equals(item.tabName)) {
            event = "mine_ai_door_clock";
            // With no stored gesture password, the user is sent to set one up first; otherwise the
            // gesture entry screen opens.
            if (TextUtils.isEmpty(UserPrefs.getGesturePwd())) {
                NavigationHelper.openGesturePasswordSetting(getActivity());
            } else {
                NavigationHelper.openGesturePassword(getActivity());
            }
        } else if (strRepair.equals(item.tabName)) {
            event = "mine_online_modify";
            CustomerRouter.openRepairList(getActivity());
        } else if (strCleaning.equals(item.tabName)) {
            event = "mine_appointment_cleaner";
            CustomerRouter.openCleaningList(getActivity());
        } else if (strBill.equals(item.tabName)) {
            event = "mine_bill";
            CustomerRouter.openArouterPath("/customer/bill");
            // Besides navigating, the bill tile also calls ApiHelper.report with the same key.
            ApiHelper.report("mine_bill");
        } else if (strGuide.equals(item.tabName)) {
            event = "mine_check_in_introduce";
            CustomerRouter.openWebWithTitle(getActivity(),
                    "https://www.rental-app.example/api-page/living-guide",
                    getActivity().getString(R.string.me_tenant_guide));
        } else if (strWallet.equals(item.tabName)) {
            event = "mine_wallet";
            CustomerRouter.openWallet(true);
        }
        dealEventUM(event);
    }

    @Override
    protected void initPresenter() {
        // Attaches this fragment as the presenter's view, which the response callbacks below
        // depend on.
        mPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {
        // Banners and the business circle are requested only here and on city change. Top tabs and
        // notifications are requested from onResume.
        mPresenter.loadBanners();
        mPresenter.loadBusinessCircle();
    }

    @Override
    public void onResume() {
        super.onResume();

        setUserInfo();
        requestNotification();
        // GONE means no non-empty top-tab list has been shown yet, so every resume retries until
        // one arrives.
        if (mTopTabCell.getVisibility() == View.GONE) {//没有拉取过top tab
            ApiHelper.refresh();
            mPresenter.loadTopTabs();
            requestNotification();
        }
    }

    private void setUserInfo() {
        // When logged out, shows the not-logged-in text and passes an empty URI to the avatar
        // view.
        if (UserPrefs.isNotLoggedIn()) {
            mTvUserName.setText(getString(R.string.me_not_login));
            mSdvUserAvatar.setImageURI("");
        } else {
            mTvUserName.setText(UserPrefs.getNickname());
            mSdvUserAvatar.setImageURI(UserPrefs.getAvatar());
        }

        // The landlord switch is shown only to users who are landlords.
        mTvSwitchLandlord.setVisibility(UserPrefs.isLandlord() ? View.VISIBLE : View.GONE);
    }

    private void requestNotification() {
        mPresenter.loadNotifications();
    }

    @Override
    public void onTopTabsResponseSuccess(List<TenantTopTabBean> data) {
        // A null or empty response leaves the cell GONE, so the next onResume requests the tabs
        // again.
        if (data != null && data.size() > 0) {
            mTopTabCell.setVisibility(View.VISIBLE);
            mTopTabCell.setTabs(data);
            handleScrollEvent();//重新设置渐变效果
        }
    }

    @Override
    public void onTopTabsResponseFailure(HttpError error) {
        // Only network errors show a toast; other failures are silent.
        if (error.isNetworkError()) {
            ToastUtils.showNetworkError();
        }
    }

    @Override
    public void onNotificationResponseSuccess(List<TenantNotificationBean> data) {
        // Data shows the notification cell and both dividers around it.
        if (data != null && !data.isEmpty()) {
            mDividerTopTabs.setVisibility(View.VISIBLE);
            mDividerNotification.setVisibility(View.VISIBLE);
            mNotificationCell.setVisibility(View.VISIBLE);
            mNotificationCell.setData(data);
        } else {
            // Empty or null data hides the cell and its divider but leaves mDividerTopTabs as it
            // was.
            mDividerNotification.setVisibility(View.GONE);
            mNotificationCell.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNotificationResponseFailure() {
        mDividerNotification.setVisibility(View.GONE);
        mNotificationCell.setVisibility(View.GONE);
    }

    @Override
    public void onBannersResponseSuccess(List<BannerBean> data) {
        if (data != null && !data.isEmpty()) {
            // The top-tab divider is kept only when the notification cell is visible, so the
            // result depends on whether notifications arrived first.
            mDividerTopTabs.setVisibility(
                    mNotificationCell.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            mAdCell.setVisibility(View.VISIBLE);
            mAdCell.setBanners(data);
            handleScrollEvent();//重新设置渐变效果
        }
    }

    @Override
    public void onBusinessCircleDataResponseSuccess(HomeDataBean data) {
        // Needs a non-empty inner data list; otherwise the footer cell stays as it was.
        if (data != null && data.data != null && data.data.size() > 0) {
            mBusinessDistrictCell.setVisibility(View.VISIBLE);
            mBusinessDistrictCell.setBusinessDistrictData(data);
            handleScrollEvent();//重新设置渐变效果
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        //登录成功
        if (event != null && "login".equals(event.message)) {
            //仅是房东，没有租客身份时，自动切到房东页面
            if (UserPrefs.isLandlord() && !UserPrefs.isCustomer()) {
                // Only after a successful login, a user who is a landlord but not a customer is
                // switched straight to the landlord page.
                EventBus.getDefault().post(new UserSwitchEvent("landlord"));
            }
        }
        // Notifications are reloaded for every LoginEvent, whatever its message.
        requestNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the "updateHomeAndCenterMessage" event is handled; the badge shows whenever the
        // count is above zero.
        switch (event.event) {
            case "updateHomeAndCenterMessage":
                int count = event.messageCount;
                mIvBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityEvent event) {
        //城市变更，重新拉取数据
        if (event != null && event.cityBean != null) {
            // A new city reloads all four sections; an event without a cityBean is ignored.
            mPresenter.loadTopTabs();
            requestNotification();
            mPresenter.loadBanners();
            mPresenter.loadBusinessCircle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceAuthEvent event) {
        // Any service authorization change reloads the notifications.
        requestNotification();
    }
}
