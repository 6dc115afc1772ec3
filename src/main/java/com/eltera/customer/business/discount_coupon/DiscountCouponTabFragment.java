/*
 * Base for a three-tab coupon screen: a RadioGroup of tab buttons kept in step with a ViewPager, a
 * sliding indicator under the tabs, and an input row for binding a coupon by its number. onCreate
 * asks the subclass for pages, titles and a fragment manager, replaces unusable ones with
 * defaults, and builds the pager adapter. onCreateView then inflates the layout, attaches the
 * adapter and the presenter, and installs the listeners. Checking a radio button moves the pager
 * and notifies the subclass, and selecting a page checks the matching button. Bind results return
 * through onBindSuccess and onBindError, which broadcast on EventBus.
 */
package com.eltera.customer.business.discount_coupon;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.discount_coupon.a.CouponPagerAdapter;
import com.eltera.customer.business.discount_coupon.bean.BindCouponBody;
import com.eltera.customer.business.discount_coupon.bean.BindCouponSuccessEvent;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponBean;
import com.eltera.customer.business.discount_coupon.bean.TextHolder;
import com.eltera.customer.business.discount_coupon.presenter.BindCouponPresenter;
import com.eltera.customer.business.discount_coupon.presenter.CouponContract;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class DiscountCouponTabFragment extends BaseFragment<BindCouponPresenter> implements CouponContract.BindView2 {
    private CouponPagerAdapter pagerAdapter;
    private RadioGroup tabGroup;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private FragmentManager fragmentManager;
    private TextView indicator;

    // Bind discount views
    private EditText discountNumInput;
    private TextView bindButton, errorView;
    private LinearLayout discountNumContainer;

    /**
     * Number of tabs and pages. tabWidth divides the screen width by it, and subclass pages or
     * titles of any other count are replaced or dropped.
     */
    public static final int TAB_COUNT = 3;

    /**
     * Page last selected. onPageSelected sets it, and onPageScrolled reads it to decide which
     * indicator formula applies.
     */
    private int mCurrentIndex = 0;
    private int tabWidth = 0;

    private BindCouponPresenter bindCouponPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: a screen 1080 pixels wide gives a tabWidth of 360.
        tabWidth = getActivity().getResources().getDisplayMetrics().widthPixels / TAB_COUNT;
        // The three subclass hooks run here, before any view exists, so they must not depend on
        // this fragment's views.
        fragments = createFragments();
        fragmentManager = createFragmentManager();
        tabTitles = createTabTitles();

        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        } else {
            Logger.i("FragmentManager has initialized");
        }

        // Page lists that are null or not exactly TAB_COUNT long are discarded in favour of three
        // empty pages, so the pager always gets three.
        if (fragments == null || fragments.size() != TAB_COUNT) {
            // Default
            fragments = new ArrayList<>();
            for (int i = 0; i < TAB_COUNT; i++) {
                fragments.add(new DiscountCouponEmptyFragment().newInstance());
            }
        } else {
            Logger.i("Fragments has intialized");
        }

        // Titles of the wrong count are dropped. The radio buttons then keep their layout text,
        // and the tab listener reports that text instead.
        if (tabTitles == null || tabTitles.size() != TAB_COUNT) {
            tabTitles = null;
        }

        // Built here and attached to the pager in initViews, which runs later from onCreateView.
        pagerAdapter = new CouponPagerAdapter(fragmentManager, fragments);
    }

    /**
     * Only usable after onCreateView has assigned viewPager.
     */
    public void setViewPagerVisible(boolean visible) {
        if (visible)
            viewPager.setVisibility(View.VISIBLE);
        else
            viewPager.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base_trian_tab, container, false);
        // Views must be found before bindListeners attaches handlers to them.
        initViews(root);
        bindListeners();
        return root;
    }

    private void bindListeners() {
        tabGroup.setOnCheckedChangeListener(tabCheckListener);
        viewPager.setOnPageChangeListener(pageChangeListener);
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = discountNumInput.getText().toString();
                // Each tap first clears any error background left by onBindError.
                discountNumContainer.setBackgroundResource(R.drawable.shape_bind_discount_coupon);
                // Empty input sends nothing and shows no loading dialog, but the analytics event
                // below is still logged.
                if (!TextUtils.isEmpty(value) && bindCouponPresenter != null) {
                    bindCouponPresenter.bindCoupon(new BindCouponBody(value));
                    LoadingDialog.showLoading(getActivity());
                }
                dealEventUM("coupon_bind");
            }
        });

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error text hides it and restores the input with its normal
                // background.
                errorView.setVisibility(View.GONE);
                discountNumInput.setVisibility(View.VISIBLE);
                discountNumContainer.setBackgroundResource(R.drawable.shape_bind_discount_coupon);
            }
        });

    }

    private void initViews(View root) {
        // A new presenter is made each time the view is created; its results come back through
        // onBindSuccess and onBindError.
        bindCouponPresenter = new BindCouponPresenter();
        bindCouponPresenter.attachView(this);

        discountNumInput = root.findViewById(R.id.et_discount_num);
        bindButton = root.findViewById(R.id.tv_bind_discount_num);
        errorView = root.findViewById(R.id.tv_discount_num_error);
        discountNumContainer = root.findViewById(R.id.discount_num_container);

        tabGroup = root.findViewById(R.id.rg_trian_tab_container);
        viewPager = root.findViewById(R.id.vp_show);
        indicator = root.findViewById(R.id.tv_entry);
        viewPager.setAdapter(pagerAdapter);

        // The titles and the text watcher are set up only when tabTitles survived the size check
        // in onCreate.
        if (tabTitles != null) {
            for (int i = 0; i < TAB_COUNT; i++) {
                // Assumes the first three children of the group are RadioButtons.
                RadioButton rb = (RadioButton) tabGroup.getChildAt(i);
                rb.setText("" + tabTitles.get(i));
            }

            discountNumInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // While this watcher is attached, the bind button is enabled exactly when the
                    // input is non-empty.
                    bindButton.setEnabled(s.length() > 0);
                }
            });
        }
    }


    private RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int childCount = group.getChildCount();

            for (int i = 0; i < childCount; i++) {
                RadioButton button = (RadioButton) group.getChildAt(i);
                if (button.isChecked()) {
                    viewPager.setCurrentItem(i);
                    onTabChanged(tabTitles != null ? tabTitles.get(i) : button.getText().toString());
                    onTabSelected(i);
                } else {
                    Logger.v("Other tab");
                }
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Centers the indicator in a tab and slides it by the scroll fraction. Example: a
            // tabWidth of 360 and an indicator 120 wide give fixedOffsetX 120. At position 0
            // halfway through (offset 0.5) the margin is 120 + 180 = 300, and at position 1 with
            // no offset it is 120 + 360 = 480. Pairs of position and mCurrentIndex not listed
            // below leave the margin unchanged.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicator.getLayoutParams();
            Logger.v("Position:" + position + ",mCurrentIndex:" + mCurrentIndex + ",positionOffset:" + positionOffset + ",positionOffsetPixels:" + positionOffsetPixels);
            int fixedOffsetX = (tabWidth - lp.width) / 2;
            if (position == 0 && mCurrentIndex == 0) {
                lp.leftMargin = fixedOffsetX + (int) (tabWidth * positionOffset);
            } else if (position == 1 && mCurrentIndex == 1) {
                lp.leftMargin = fixedOffsetX + tabWidth + (int) (tabWidth * positionOffset);
            } else if (position == 1 && mCurrentIndex == 2) {
                lp.leftMargin = fixedOffsetX + tabWidth + (int) (tabWidth * positionOffset);
            } else if (position == 0 && mCurrentIndex == 1) {
                lp.leftMargin = fixedOffsetX + (int) (tabWidth * positionOffset);
            }
            indicator.setLayoutParams(lp);
        }

        @Override
        public void onPageSelected(int position) {
            // Pages beyond the radio buttons are ignored. Otherwise checking the button fires
            // tabCheckListener, so swipes also reach onTabSelected, and the index is recorded for
            // onPageScrolled.
            if (position < tabGroup.getChildCount()) {
                RadioButton rb = (RadioButton) tabGroup.getChildAt(position);
                rb.setChecked(true);
                mCurrentIndex = position;
            } else {
                Logger.w("Out of boundary");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public CouponPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public TextView getIndicator() {
        return indicator;
    }

    public abstract List<Fragment> createFragments();

    public RadioGroup getTabGroup() {
        return tabGroup;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public abstract FragmentManager createFragmentManager();

    protected abstract void onTabSelected(int position);

    public abstract List<String> createTabTitles();

    public abstract void onTabChanged(String title);

    // ================================================
    // Override
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public int getContentViewLayoutId() {
        return 0;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Returns to the first tab, announces the new coupon with BindCouponSuccessEvent and clears
     * the input.
     */
    @Override
    public void onBindSuccess(DiscountCouponBean bean) {
        LoadingDialog.hideLoading();
        viewPager.setCurrentItem(0);
        EventBus.getDefault().post(new BindCouponSuccessEvent());
        discountNumInput.setText("");
    }

    @Override
    public void onBindError(HttpError httpError) {
        LoadingDialog.hideLoading();
        EventBus.getDefault().post(new TextHolder(httpError.description));
        discountNumContainer.setBackgroundResource(R.drawable.shape_bind_discount_coupon_error);
    }
}
