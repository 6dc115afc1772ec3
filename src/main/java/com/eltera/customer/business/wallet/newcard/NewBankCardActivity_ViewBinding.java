/*
 * Connects NewBankCardActivity's view fields and click handler to its layout. The constructor
 * finds each view by id under the given root and assigns it directly into the activity's
 * package-private fields. It then installs debouncing click listeners on the bank row, the city
 * row and the submit button, all forwarding to onViewClicked. unbind reverses this by nulling
 * every field and listener, so it may run only once per binding.
 */
package com.eltera.customer.business.wallet.newcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class NewBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear it; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private NewBankCardActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View rlOptionBankView;

  private View llOptionCityView;

  private View tvSubmitView;

  @UiThread
  public NewBankCardActivity_ViewBinding(NewBankCardActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBankCardActivity_ViewBinding(final NewBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mLlTopImage = Utils.findRequiredViewAsType(source, R.id.ll_topImage, "field 'mLlTopImage'", LinearLayout.class);
    target.mTvNewOrUpdate = Utils.findRequiredViewAsType(source, R.id.tv_new_or_update, "field 'mTvNewOrUpdate'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.rl_option_bank, "field 'mRlOptionBank' and method 'onViewClicked'");
    target.mRlOptionBank = Utils.castView(view, R.id.rl_option_bank, "field 'mRlOptionBank'", RelativeLayout.class);
    rlOptionBankView = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, so rapid taps do not call onViewClicked again straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_option_city, "field 'mLlOptionCity' and method 'onViewClicked'");
    target.mLlOptionCity = Utils.castView(view, R.id.ll_option_city, "field 'mLlOptionCity'", LinearLayout.class);
    llOptionCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtBankBranch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'mEtBankBranch'", EditText.class);
    target.mLlInputBankBranch = Utils.findRequiredViewAsType(source, R.id.ll_input_bank_branch, "field 'mLlInputBankBranch'", LinearLayout.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", EditText.class);
    target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mEtCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBankCardActivity target = this.target;
    // A second unbind fails here, instead of calling setOnClickListener on views that have already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTopImage = null;
    target.mTvNewOrUpdate = null;
    target.mTvBankName = null;
    target.mRlOptionBank = null;
    target.mTvCityName = null;
    target.mLlOptionCity = null;
    target.mEtBankBranch = null;
    target.mLlInputBankBranch = null;
    target.mEtAccountName = null;
    target.mEtCardNumber = null;
    target.mTvSubmit = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    rlOptionBankView.setOnClickListener(null);
    rlOptionBankView = null;
    llOptionCityView.setOnClickListener(null);
    llOptionCityView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
