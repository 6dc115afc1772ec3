/*
 * Shows one URL in an X5WebView with an optional toolbar, title, progress bar and options menu,
 * configured by a WebParams read from the fragment arguments. init wires the views, the chrome
 * client, the page client and the JS bridge; doBusiness then loads the URL with app headers. Page
 * events update the progress and title. Share data pushed by the page through the bridge
 * invalidates the menu so the share item can appear. Back presses walk web history first, and
 * activity results are relayed to the file chooser and the share SDK.
 */
package com.eltera.customer.business.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.ActivityResultListener;
import com.eltera.customer.business.main.MainActivity;
import com.eltera.customer.business.web.x5.FileChooserChromeClient;
import com.eltera.customer.business.web.x5.WebViewListener;
import com.eltera.customer.business.web.x5.X5WebView;
import com.eltera.customer.business.web.x5.X5WebViewClient;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.customer.event.LoginEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.ShareUtils;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.StatusBarUtils;
import com.eltera.lib.common.util.StringUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class WebFragment extends BaseFragment implements ActivityResultListener, WebViewListener {
    /**
     * Argument keys that newInstance writes and init reads; changing one side alone loses the
     * value.
     */
    private static final String INTENT_FOR_MAIN_ACTIVITY = "forMainActivity";
    private static final String INTENT_PARAMS = "params";

    private static final int MENU_SHARE = 0;
    private static final int MENU_OTHERS = 1;

    /**
     * True when MainActivity hosts this fragment; the toolbar is then made transparent instead of
     * becoming the action bar.
     */
    private boolean isForMainActivity;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    X5WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    private WebParams mIntentParams;
    private FileChooserChromeClient mWebChromeClient;

    /**
     * Latest share data from the page. It stays null until the page calls share, which keeps the
     * share item hidden.
     */
    private JSBridgeShareBean mJSBridgeShareBean;
    /**
     * Invoked on the UI thread by JsBridge. A null bean, from empty or bad JSON, leaves earlier
     * share data in place. Invalidating the menu makes onCreateOptionsMenu run again with the new
     * data.
     */
    private JsBridge.ShareCallback mJSBridgeCallback = new JsBridge.ShareCallback() {
        @Override
        public void onShare(JSBridgeShareBean bean) {
            if (bean != null) {
                mJSBridgeShareBean = bean;
                if(getActivity()!=null&&!getActivity().isFinishing()){
                    getActivity().supportInvalidateOptionsMenu();
                }
            }
        }
    };

    /**
     * params is stored as a Serializable, so WebParams and everything it holds must stay
     * Serializable.
     */
    public static WebFragment newInstance(boolean forMainActivity, @NonNull WebParams params) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putBoolean(INTENT_FOR_MAIN_ACTIVITY, forMainActivity);
        args.putSerializable(INTENT_PARAMS, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_x5_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            isForMainActivity = args.getBoolean(INTENT_FOR_MAIN_ACTIVITY, false);
            mIntentParams = (WebParams) args.getSerializable(INTENT_PARAMS);
        }

        // Missing arguments fall back to params built from an empty URL, so later code never sees
        // a null mIntentParams.
        if (mIntentParams == null) {
            mIntentParams = new WebParams.WebParamsBuilder("").build();
        }

        // The toolbar and the floating back icon are exclusive: exactly one of them is visible.
        mToolbar.setVisibility(mIntentParams.showToolBar ? View.VISIBLE : View.GONE);
        mIvBack.setVisibility(!mIntentParams.showToolBar ? View.VISIBLE : View.GONE);
        // -1 is the builder's unset value and selects the navigation_bg_color resource instead.
        mToolbar.setBackgroundColor(mIntentParams.toolBarBgColor != -1 ? mIntentParams.toolBarBgColor : getResources().getColor(R.color.navigation_bg_color));

        if (isForMainActivity) {
            StatusBarUtils.setTransparent(mToolbar);
        } else {
            // Only a WebActivity host gets the toolbar as its action bar; the toolbar title is
            // cleared so that only mTvTitle shows text.
            if (getActivity() != null && getActivity() instanceof WebActivity) {

                mToolbar.setTitle("");
                ((WebActivity) getActivity()).setSupportActionBar(mToolbar);
                ((WebActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
                ((WebActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // The up arrow goes through onBackPressed, so it steps back in web history before
                // closing the screen.
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        }


        WebSettings settings = mWebView.getSettings();
        // Appends an app marker and the version name to the WebView's default user agent.
        settings.setUserAgentString(settings.getUserAgentString() + " ElteRaApp V" + AppContext.getVersionName());

        // Kept in a field because handleActivityResult must pass file chooser results back to this
        // same client.
        mWebChromeClient = new FileChooserChromeClient(getActivity(), this);
        mWebView.setWebChromeClient(mWebChromeClient);

        mWebView.setWebViewClient(new X5WebViewClient(getActivity(), this));
        // Name under which the page's scripts reach the bridge
        mWebView.addJavascriptInterface(JsBridge.create(getActivity(), mJSBridgeCallback), "ElteRaJSBridge");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The share item needs three things: showShare in params, share data from the page, and
        // shareAble set in that data. Order 100 places it after the MENU_OTHERS item, which has
        // order 0.
        if (mIntentParams.showShare && mJSBridgeShareBean != null && mJSBridgeShareBean.shareAble) {
            menu.add(Menu.NONE, MENU_SHARE, 100, R.string.room_detail_option_menu_share)
                    .setIcon(R.drawable.ic_room_detail_share_666666);
            menu.findItem(MENU_SHARE).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }

        // A built WebParams always carries a menu item, empty if none was set, so this branch runs
        // for any params from the builder.
        if (mIntentParams.webMenuItem != null) {
            menu.add(Menu.NONE, MENU_OTHERS, 0, mIntentParams.webMenuItem.title)
                    .setIcon(mIntentParams.webMenuItem.icon);
            menu.findItem(MENU_OTHERS).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_SHARE:
                share();
                break;
            case MENU_OTHERS:
                if (mIntentParams.webMenuItem != null) {
                    CustomerRouter.openUrl(getActivity(), mIntentParams.webMenuItem.url, "");
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void doBusiness() {
        // Sets the preset title before loading; onWebViewClientPageFinished may replace it once
        // the page finishes.
        if (mIntentParams.showTitle && !StringUtils.isBlank(mIntentParams.title)) {
            mTvTitle.setText(mIntentParams.title);
        }

        // These headers go with this one loadUrl call; the device id comes from ConfigPrefs.
        Map<String, String> headers = new HashMap<>();

        headers.put("X-App-ID", "4");
        headers.put("X-Device-ID", ConfigPrefs.getDeviceId());

        mWebView.loadUrl(mIntentParams.url, headers);
    }

    @Override
    public void onWebChromeClientProgressChanged(WebView webView, int newProgress) {
        if (mProgressBar != null) {
            // At 100 the bar is hidden; any lower value, for example 40, shows the bar filled to
            // that point.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
        }
    }

    @Override
    public void onWebChromeClientReceivedTitle(WebView webView, String title) {
    }

    @Override
    public void onWebChromeClientCloseWindow(WebView webView) {

    }

    @Override
    public void onWebViewClientPageFinished(WebView webView, String url) {
        try {
            // A non-blank preset title wins over the page's own title: a preset "" with page title
            // "Help" shows "Help".
            if (mIntentParams.showTitle && mTvTitle != null) {
                mTvTitle.setText(!StringUtils.isBlank(mIntentParams.title) ? mIntentParams.title : webView.getTitle());
            }
            // Rebuilds the menu after each page finishes, skipped once the activity is finishing.
            if(getActivity()!=null&&!getActivity().isFinishing()){
                getActivity().supportInvalidateOptionsMenu();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The binding may already have set mWebView to null; otherwise the WebView is destroyed
        // before the fragment's own teardown.
        if (mWebView != null) {
            mWebView.destroy();
        }

        super.onDestroy();
    }

    public void share() {
        // A blank URL falls back to a fixed site address. Share data from the page, when present,
        // supplies the title, text and thumbnail.
        UMWeb shareWeb = new UMWeb(StringUtils.isBlank(mIntentParams.url) ? "http://www.rentalhome.example/" : mIntentParams.url);

        if (mJSBridgeShareBean != null) {
            shareWeb.setTitle(mJSBridgeShareBean.shareTitle);
            shareWeb.setDescription(mJSBridgeShareBean.shareContent);
            shareWeb.setThumb(new UMImage(getActivity(), mJSBridgeShareBean.shareImage));
        }

        ShareUtils.share(getActivity(), shareWeb);
        // Logs one of two analytics events based on the URL path, checking the trade path first.
        // Each value joins the cached city name and the title, so city A and title B give "A_B".
        // Other URLs log nothing.
        if (mIntentParams.url.contains("/zhuanti/trade")) {
            Map<String, String> params = new HashMap<>();
            params.put("city_circle", CityPrefs.getCachedCityName() + "_" + mIntentParams.title);
            dealEventUM("business_circle_share", params);
        } else if (mIntentParams.url.contains("/zhuanti/story")) {
            Map<String, String> params = new HashMap<>();
            params.put("city_story", CityPrefs.getCachedCityName() + "_" + mIntentParams.title);

            dealEventUM("story_share", params);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    // Returns false only when nothing was handled here: no web history and hosted by MainActivity
    @Override
    public boolean onBackPressed() {
        boolean handled = true;
        // Web history is consumed one page per press before the host is considered.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if (!(getActivity() instanceof MainActivity)) {
                getActivity().finish();
            } else {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to both the file chooser client and the share SDK, whatever its
        // request code.
        if (mWebChromeClient != null) {
            mWebChromeClient.onActivityResult(requestCode, resultCode, data);
        }

        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Only the "login" message reloads the page; other messages are ignored, and a cleared
        // WebView is skipped.
        switch (event.message) {
            case "login":
                if (mWebView != null) {
                    mWebView.reload();
                }
                break;
        }
    }

}
