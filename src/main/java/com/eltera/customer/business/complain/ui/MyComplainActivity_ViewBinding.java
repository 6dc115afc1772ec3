/*
 * Binds the views of the complaint screen's layout into MyComplainActivity's fields and routes
 * clicks on the commit button to the activity's onClickViews, then undoes all of it in unbind.
 * Either constructor can be used: the one-argument form searches the activity's whole window, and
 * the two-argument form takes any root view. Each lookup fails at once if the id is missing or the
 * view has another type, so a layout change shows up when binding, not later. unbind may run only
 * once per binding, because a second call finds the target cleared and throws.
 */
package com.eltera.customer.business.complain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.WrapGridView;

public class MyComplainActivity_ViewBinding implements Unbinder {
  private MyComplainActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set on this view.
   */
  private View commitView;

  @UiThread
  public MyComplainActivity_ViewBinding(MyComplainActivity target) {
    // The window's decor view is the top of the view tree, so every id in the activity's content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyComplainActivity_ViewBinding(final MyComplainActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerviewTitle = Utils.findRequiredViewAsType(source, R.id.recyclerview_title, "field 'recyclerviewTitle'", RecyclerView.class);
    target.recyclerviewContent = Utils.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'recyclerviewContent'", RecyclerView.class);
    target.compainEt = Utils.findRequiredViewAsType(source, R.id.compain_et, "field 'compainEt'", EditText.class);
    target.dealCompainTimeTv = Utils.findRequiredViewAsType(source, R.id.deal_compain_time_tv, "field 'dealCompainTimeTv'", TextView.class);
    target.contentRootView = Utils.findRequiredViewAsType(source, R.id.content_root_view, "field 'contentRootView'", LinearLayout.class);
    target.compainAddress = Utils.findRequiredViewAsType(source, R.id.compain_address, "field 'compainAddress'", TextView.class);
    target.compainPhone = Utils.findRequiredViewAsType(source, R.id.compain_phone, "field 'compainPhone'", TextView.class);
    target.mGvPics = Utils.findRequiredViewAsType(source, R.id.gv_pics, "field 'mGvPics'", WrapGridView.class);
    target.upImgHint = Utils.findRequiredViewAsType(source, R.id.up_img_hint, "field 'upImgHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.compain_commit, "method 'onClickViews'");
    commitView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComplainActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here, rather than running on a
    // half-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTitle = null;
    target.recyclerviewContent = null;
    target.compainEt = null;
    target.dealCompainTimeTv = null;
    target.contentRootView = null;
    target.compainAddress = null;
    target.compainPhone = null;
    target.mGvPics = null;
    target.upImgHint = null;

    // The anonymous listener holds the activity, so detaching it stops the button from keeping the
    // activity reachable.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
