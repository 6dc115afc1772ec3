/*
 * Connects ContractDetailCEDetailFragment's annotated fields to views inside a given root view and
 * routes taps on the cancel view to onViewClicked; unbind undoes both. Each lookup is required, so
 * a layout missing any of these ids fails at bind time with the field name in the error message.
 * The cancel view is also kept in this object so its click listener can still be removed after the
 * fragment's own field has been nulled.
 */
package com.eltera.customer.business.contract.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ContractDetailCEDetailFragment_ViewBinding implements Unbinder {
  private ContractDetailCEDetailFragment target;

  /**
   * Kept so unbind can clear the click listener independently of the fragment's detailCancel
   * field.
   */
  private View detailCancelView;

  @UiThread
  public ContractDetailCEDetailFragment_ViewBinding(ContractDetailCEDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.detailData = Utils.findRequiredViewAsType(source, R.id.contract_detail_ce_data, "field 'detailData'", TextView.class);
    target.detailRoomInfoKey = Utils.findRequiredViewAsType(source, R.id.contract_detail_ce_room_info_key, "field 'detailRoomInfoKey'", TextView.class);
    target.detailRoomInfo = Utils.findRequiredViewAsType(source, R.id.contract_detail_ce_room_info, "field 'detailRoomInfo'", TextView.class);
    target.detailContact = Utils.findRequiredViewAsType(source, R.id.contract_detail_ce_contact, "field 'detailContact'", TextView.class);
    target.detailPretime = Utils.findRequiredViewAsType(source, R.id.contract_detail_ce_pretime, "field 'detailPretime'", TextView.class);
    target.detailNoteLayout = Utils.findRequiredViewAsType(source, R.id.contract_detail_ce_note_info_key, "field 'detailNoteLayout'", TextView.class);
    target.detailNote = Utils.findRequiredViewAsType(source, R.id.contract_detail_ce_note, "field 'detailNote'", TextView.class);
    // One lookup serves both the field and the click method, so the view is found once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.contract_detail_ce_cancel, "field 'detailCancel' and method 'onViewClicked'");
    target.detailCancel = Utils.castView(view, R.id.contract_detail_ce_cancel, "field 'detailCancel'", TextView.class);
    detailCancelView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap opens only one confirm dialog.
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
    ContractDetailCEDetailFragment target = this.target;
    // Unbinding twice throws; target is cleared first so every later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailData = null;
    target.detailRoomInfoKey = null;
    target.detailRoomInfo = null;
    target.detailContact = null;
    target.detailPretime = null;
    target.detailNoteLayout = null;
    target.detailNote = null;
    target.detailCancel = null;

    // Removing the listener breaks the link from the view back to the fragment's onViewClicked.
    detailCancelView.setOnClickListener(null);
    detailCancelView = null;
  }
}
