/*
 * Hosts the four bottom tabs of the app's main screen and routes incoming push extras. initTabs
 * builds the tab bar, whose selections go through switchTab, which logs the tab event, shows the
 * tab's fragment through showFragment and sets the status bar mode. Fragments are created lazily,
 * tagged with their class's simple name, and afterwards only hidden and shown. handleIntent runs
 * both on launch and from onNewIntent to open pushed URLs and store system messages. A
 * connectivity receiver lives from init until onDestroy.
 */
package com.eltera.customer.business.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import butterknife.BindArray;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.ActivityResultListener;
import com.eltera.customer.business.home.HomeFragment;
import com.eltera.customer.business.me.MeFragment;
import com.eltera.customer.business.navigation.RouteKeys;
import com.eltera.customer.business.push.PushPresenterImpl;
import com.eltera.customer.business.room.RoomFragment;
import com.eltera.customer.business.web.WebFragment;
import com.eltera.customer.business.web.WebParams;
import com.eltera.customer.data.Constants;
import com.eltera.customer.data.db.dao.MessageDao;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.StatusBarUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面
 */
@Route(path = "/customer/main")
public class MainActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    /**
     * Tab titles come from main_tabs, and entry i is paired with tabNormalIcons[i] and
     * tabSelectedIcons[i]. The array must therefore have at most four entries, or initTabs indexes
     * past the icon arrays.
     */
    @BindArray(R.array.main_tabs)
    String[] mTabs;

    private int[] tabNormalIcons = new int[]{
            R.drawable.ic_home_normal, R.drawable.ic_find_room_normal,
            R.drawable.ic_owner_join_normal, R.drawable.ic_me_normal};
    private int[] tabSelectedIcons = new int[]{
            R.drawable.ic_home_selected, R.drawable.ic_find_room_selected,
            R.drawable.ic_owner_join_selected, R.drawable.ic_me_selected};

    private PushPresenterImpl pushHandler;
    private FragmentManager fragmentManager;
    /**
     * Index of the shown tab, 0 to 3, matching the cases in switchTab; it starts on the home tab.
     */
    private int currentTab = 0;
    /**
     * Time of the last back press that showed the exit toast; its starting value of 0 makes the
     * first press always show the toast.
     */
    private long lastBackPressTime;
    private BroadcastReceiver netReceiver;
    /**
     * Set only when showFragment first creates the web tab's fragment, so it stays null until tab
     * 2 has been opened once.
     */
    private ActivityResultListener webFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void doBusiness() {

    }

    /**
     * fragmentManager must be assigned before switchTab, because showFragment uses it.
     * handleIntent runs before the first tab is shown, so extras from a launching push are handled
     * right away.
     */
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        fragmentManager = getSupportFragmentManager();
        initTabs();
        handleIntent(getIntent());

        switchTab(currentTab);
        //网络状态监听
        registerNetReceiver();
    }


    /**
     * Nothing is written to outState, so the fragments are not saved; a recreated activity builds
     * its tabs again from currentTab 0.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用 super，不保存状态
    }

    /**
     * Builds one MainTabEntity per title and forwards each selection to switchTab. Reselecting the
     * current tab does nothing.
     */
    private void initTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < mTabs.length; i++) {
            tabs.add(new MainTabEntity(mTabs[i], tabSelectedIcons[i], tabNormalIcons[i]));
        }

        mTabLayout.setTabData(tabs);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTabLayout.setCurrentTab(currentTab);
    }

    /**
     * Hides every fragment the manager holds, then either shows the one found under tag or creates
     * it on first use. The result is that only the requested tab is visible. All of it happens in
     * one transaction.
     */
    private void showFragment(String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideOtherFragments(ft);

        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            //首页
            if (HomeFragment.class.getSimpleName().equals(tag)) {
                fragment = HomeFragment.newInstance();
            }
            //找房
            else if (RoomFragment.class.getSimpleName().equals(tag)) {
                fragment = RoomFragment.newInstance(false);
            }
            // 房东入驻
            else if (WebFragment.class.getSimpleName().equals(tag)) {
                fragment = WebFragment.newInstance(true, new WebParams.WebParamsBuilder("https://www.apartment.example/home/landlord")
                        .setTitle(getString(R.string.landlord_join)).build());
                webFragment = (WebFragment) fragment;
            }
            //我的
            else if (MeFragment.class.getSimpleName().equals(tag)) {
                fragment = MeFragment.newInstance();
            }
            // Adding under the tag lets later calls find this instance instead of creating another
            // one.
            ft.add(R.id.container, fragment, tag);
        } else {
            ft.show(fragment);
        }
        // Allowing state loss keeps a tab switch from throwing when it comes after the activity's
        // state has been saved.
        ft.commitAllowingStateLoss();
    }

    private void hideOtherFragments(FragmentTransaction ft) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    ft.hide(fragment);
                }
            }
        }
    }

    /**
     * Example: position 2 logs EMPLOYER_JOIN, shows the WebFragment, sets currentTab to 2 and
     * applies status bar mode 127; tabs 0 and 3 keep mode 0. An unknown position leaves the
     * fragments and currentTab unchanged but still applies mode 0.
     */
    private void switchTab(int position) {
        int statusBarMode = 0;
        trackTabEvent(position);
        switch (position) {
            case 0:
                showFragment(HomeFragment.class.getSimpleName());
                currentTab = 0;
                break;
            case 1:
                statusBarMode = 127;
                showFragment(RoomFragment.class.getSimpleName());
                currentTab = 1;
                break;
            case 2:
                statusBarMode = 127;
                showFragment(WebFragment.class.getSimpleName());
                currentTab = 2;
                break;
            case 3:
                showFragment(MeFragment.class.getSimpleName());
                currentTab = 3;
                break;
            default:
                break;
        }
        StatusBarUtils.setStatusBarMode(this, statusBarMode);
    }

    /**
     * Maps a tab index to its RouteKeys event and passes it to dealEventUM. Indexes outside 0 to 3
     * log nothing.
     */
    private void trackTabEvent(int tab) {
        String event = null;
        switch (tab) {
            case 0:
                event = RouteKeys.MAIN_HOME;
                break;
            case 1:
                event = RouteKeys.FAST_FIND_ROOM;
                break;
            case 2:
                event = RouteKeys.EMPLOYER_JOIN;
                break;
            case 3:
                event = RouteKeys.MINE;
                break;
            default:
                break;
        }
        if (event != null) dealEventUM(event);
    }

    private void restoreTab() {
        mTabLayout.setCurrentTab(currentTab);
    }

    /**
     * On tab 2 the web fragment handles the key first. Otherwise a second press within 2000 ms
     * exits. Example: pressing at t=0 shows the toast, and pressing again at t=1500 exits; at
     * t=2500 it would show the toast again and restart the window.
     */
    @Override
    public void onBackPressed() {
        if (currentTab == 2 && webFragment != null && webFragment.onBackPressed()) {
            // the web page went back, or handled the key itself
        } else if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.show(getString(R.string.exit_tip));
        }
    }

    /**
     * The null check keeps the receiver from being registered twice. Each connectivity change
     * refreshes the global NET_TYPE from NetworkUtils.
     */
    private void registerNetReceiver() {
        if (netReceiver == null) {
            netReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent i) {
                    Constants.CommonParam.NET_TYPE = NetworkUtils.getNetworkType();
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver created in init, so it does not outlive the activity.
        if (netReceiver != null) unregisterReceiver(netReceiver);
    }

    /**
     * 接收推送消息
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this push's intent, not the
        // launching one.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * A non-empty url extra opens that page with its title and reports the push id through a
     * PushPresenterImpl, which is created on first use. Each key reads with an empty default, so
     * missing extras count as empty.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (!TextUtils.isEmpty(extras.getString("url", ""))) {//跳转到h5页面
                    CustomerRouter.openUrl(this, extras.getString("url", ""), extras.getString("title", ""));
                    if (pushHandler == null) pushHandler = new PushPresenterImpl();
                    pushHandler.requestPage(extras.getString("id", ""), 2);
                }
                if (!TextUtils.isEmpty(extras.getString("type", ""))) {
                    // While the saved flag is false, a system-type message is stored in the
                    // message table. When the flag is true, this intent is skipped and the flag is
                    // cleared, so only the next one is saved.
                    if (!ConfigPrefs.getTuiSaveFlag()) {
                        if (getString(R.string.message_system).equals(extras.getString("type", ""))) {
                            MessageDao.create(this).saveMessage(buildMessageJson(extras));
                        }
                    } else {
                        ConfigPrefs.saveTuiSaveFlag(false);
                    }
                }
            }
        }
    }

    /**
     * Copies six push extras into a JSON string, with an empty string for any missing key. If a
     * put fails, the fields already added are still returned.
     */
    private String buildMessageJson(Bundle extras) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", extras.getString("type", ""));
            object.put("title", extras.getString("title", ""));
            object.put("text", extras.getString("text", ""));
            object.put("url", extras.getString("url", ""));
            object.put("id", extras.getString("id", ""));
            object.put("getui", extras.getString("getui", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
