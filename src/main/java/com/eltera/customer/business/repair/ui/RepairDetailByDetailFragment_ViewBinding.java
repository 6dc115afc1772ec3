/*
 * Binds the detail fragment's views by id into its fields and routes clicks on the cancel view to
 * onViewClicked; unbind reverses both steps. The constructor must run against the fragment's
 * inflated root, and unbind may run only once.
 */
package com.eltera.customer.business.repair.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.customer.common.widget.StarBar;
import com.eltera.lib.common.widget.WrapGridView;

public class RepairDetailByDetailFragment_ViewBinding implements Unbinder {
  private RepairDetailByDetailFragment target;

  private View cancelClickListener;

  @UiThread
  public RepairDetailByDetailFragment_ViewBinding(final RepairDetailByDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has a different type.
    target.repairDetailCreateDate = Utils.findRequiredViewAsType(source, R.id.repair_detail_create_date, "field 'repairDetailCreateDate'", TextView.class);
    target.repairDetailArea = Utils.findRequiredViewAsType(source, R.id.repair_detail_area, "field 'repairDetailArea'", TextView.class);
    target.repairDetailType = Utils.findRequiredViewAsType(source, R.id.repair_detail_type, "field 'repairDetailType'", TextView.class);
    target.detailID = Utils.findRequiredViewAsType(source, R.id.detail_id, "field 'detailID'", TextView.class);
    target.repairDetailDes = Utils.findRequiredViewAsType(source, R.id.repair_detail_des, "field 'repairDetailDes'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", WrapGridView.class);
    target.repairDetailPhotoLayout = Utils.findRequiredViewAsType(source, R.id.repair_detail_photo_layout, "field 'repairDetailPhotoLayout'", LinearLayout.class);
    target.repairDetailRelultLayout = Utils.findRequiredViewAsType(source, R.id.detail_appraise_result_layout, "field 'repairDetailRelultLayout'", RelativeLayout.class);
    target.repairDetailStarBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'repairDetailStarBar'", StarBar.class);
    target.repairDetailRelult = Utils.findRequiredViewAsType(source, R.id.detail_appraise_result, "field 'repairDetailRelult'", TextView.class);
    // Found once as a plain view, because it serves both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.repair_detail_cancel, "field 'repairDetailCancel' and method 'onViewClicked'");
    target.repairDetailCancel = Utils.castView(view, R.id.repair_detail_cancel, "field 'repairDetailCancel'", TextView.class);
    // Kept so that unbind can remove the listener from this exact view.
    cancelClickListener = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled on the main thread, so a fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDetailByDetailFragment target = this.target;
    // Calling unbind twice throws; the target is nulled before the fields so that this check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairDetailCreateDate = null;
    target.repairDetailArea = null;
    target.repairDetailType = null;
    target.detailID = null;
    target.repairDetailDes = null;
    target.gridView = null;
    target.repairDetailPhotoLayout = null;
    target.repairDetailRelultLayout = null;
    target.repairDetailStarBar = null;
    target.repairDetailRelult = null;
    target.repairDetailCancel = null;

    // Detaches the click handler so the released view no longer calls into the fragment.
    cancelClickListener.setOnClickListener(null);
    cancelClickListener = null;
  }
}
