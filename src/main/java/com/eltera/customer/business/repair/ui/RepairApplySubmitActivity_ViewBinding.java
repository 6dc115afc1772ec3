/*
 * Connects RepairApplySubmitActivity's view fields and click handling to the inflated layout, and
 * later releases them. The constructor looks up each required view by id and assigns it to the
 * activity. Three of those views, the description field, the date row and the submit button, get
 * listeners that forward to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.eltera.customer.business.repair.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.WrapGridView;
import com.eltera.lib.common.widget.WrapListView;

public class RepairApplySubmitActivity_ViewBinding implements Unbinder {
  private RepairApplySubmitActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewRepairApplyDesClick;

  private View viewRepairApplyDateClick;

  private View viewRepairApplySubmit;

  @UiThread
  public RepairApplySubmitActivity_ViewBinding(RepairApplySubmitActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairApplySubmitActivity_ViewBinding(final RepairApplySubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.repairApplyAddress = Utils.findRequiredViewAsType(source, R.id.repair_apply_room_address, "field 'repairApplyAddress'", TextView.class);
    target.repairApplyPhone = Utils.findRequiredViewAsType(source, R.id.repair_apply_phone, "field 'repairApplyPhone'", TextView.class);
    target.repairAreaList = Utils.findRequiredViewAsType(source, R.id.listview, "field 'repairAreaList'", WrapListView.class);
    target.repairApplyDateContent = Utils.findRequiredViewAsType(source, R.id.repair_apply_date_content, "field 'repairApplyDateContent'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", WrapGridView.class);
    target.gridViewTip = Utils.findRequiredViewAsType(source, R.id.grid_view_tip, "field 'gridViewTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_apply_des_click, "field 'repairApplyDesClick' and method 'onViewClicked'");
    target.repairApplyDesClick = Utils.castView(view, R.id.repair_apply_des_click, "field 'repairApplyDesClick'", EditText.class);
    viewRepairApplyDesClick = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked, so a fast double tap on submit does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_apply_date_click, "method 'onViewClicked'");
    viewRepairApplyDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_apply_submit, "method 'onViewClicked'");
    viewRepairApplySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairApplySubmitActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.repairApplyAddress = null;
    target.repairApplyPhone = null;
    target.repairAreaList = null;
    target.repairApplyDateContent = null;
    target.gridView = null;
    target.gridViewTip = null;
    target.repairApplyDesClick = null;

    // Listeners are removed because each anonymous listener captures the activity, so the views
    // would otherwise keep it reachable after unbind.
    viewRepairApplyDesClick.setOnClickListener(null);
    viewRepairApplyDesClick = null;
    viewRepairApplyDateClick.setOnClickListener(null);
    viewRepairApplyDateClick = null;
    viewRepairApplySubmit.setOnClickListener(null);
    viewRepairApplySubmit = null;
  }
}
