/*
 * A fragment that only inflates fragment_discount_coupon_empty. init, initPresenter and doBusiness
 * are all empty, so it loads nothing and keeps no state beyond the bound tvEmpty view.
 */
package com.eltera.customer.business.discount_coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.lib.common.base.BaseFragment;

/**
 * The page DiscountCouponTabFragment shows in place of a missing coupon page: only an empty text.
 */
public class DiscountCouponEmptyFragment extends BaseFragment {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * This is an instance method, so it needs an existing fragment to call it. It returns a fresh
     * fragment with no arguments set.
     */
    public DiscountCouponEmptyFragment newInstance() {
        return new DiscountCouponEmptyFragment();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_discount_coupon_empty;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void doBusiness() {
    }
}
