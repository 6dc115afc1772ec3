/*
 * Looks up listIv of RepairListHeaderCell and sends its taps to onViewClicked through
 * ButterKnife's DebouncingOnClickListener, which drops a second tap arriving before clicks are
 * re-enabled. unbind nulls the field, detaches the click listener and releases the view; a second
 * call throws IllegalStateException.
 */
package com.eltera.customer.business.repair.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class RepairListHeaderCell_ViewBinding implements Unbinder {
  private RepairListHeaderCell target;

  /**
   * Held apart from target.listIv so unbind can still remove the click listener after that field
   * is nulled.
   */
  private View listIvView;

  @UiThread
  public RepairListHeaderCell_ViewBinding(RepairListHeaderCell target) {
    this(target, target);
  }

  @UiThread
  public RepairListHeaderCell_ViewBinding(final RepairListHeaderCell target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.list_iv, "field 'listIv' and method 'onViewClicked'");
    target.listIv = Utils.castView(view, R.id.list_iv, "field 'listIv'", ImageView.class);
    listIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairListHeaderCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listIv = null;

    // Detaching the listener stops later taps from reaching a cell that is no longer bound.
    listIvView.setOnClickListener(null);
    listIvView = null;
  }
}
