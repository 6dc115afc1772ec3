/*
 * Looks up each of the details page's eleven view fields by id in the given source view and
 * assigns them to the fragment. On unbind it clears all eleven. A fragment has no window of its
 * own, so the only constructor takes the source view explicitly.
 */
package com.eltera.customer.business.complain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.customer.common.widget.StarBar;
import com.eltera.lib.common.widget.WrapGridView;

public class ComplainDetailByDetailFragment_ViewBinding implements Unbinder {
  private ComplainDetailByDetailFragment target;

  /**
   * Each lookup throws if the id is absent or the view is not of the requested class. A layout
   * change that drops or retypes one of these views therefore fails here at bind time, before
   * update ever touches it.
   */
  @UiThread
  public ComplainDetailByDetailFragment_ViewBinding(ComplainDetailByDetailFragment target,
      View source) {
    this.target = target;

    target.detailCreateDate = Utils.findRequiredViewAsType(source, R.id.detail_create_date, "field 'detailCreateDate'", TextView.class);
    target.detailQuestion = Utils.findRequiredViewAsType(source, R.id.detail_question, "field 'detailQuestion'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", TextView.class);
    // The field name differs from its id; the description string carries the field name so a
    // lookup error points to the right field.
    target.repairDetailAccepDate = Utils.findRequiredViewAsType(source, R.id.detail_accept_date, "field 'repairDetailAccepDate'", TextView.class);
    target.detailContact = Utils.findRequiredViewAsType(source, R.id.detail_contact, "field 'detailContact'", TextView.class);
    target.detailID = Utils.findRequiredViewAsType(source, R.id.detail_id, "field 'detailID'", TextView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.detail_photo_layout, "field 'photoLayout'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", WrapGridView.class);
    target.tvServerEvaluationLevel = Utils.findRequiredViewAsType(source, R.id.serviver_evaluation_level, "field 'tvServerEvaluationLevel'", TextView.class);
    // The rating view is looked up as the StarBar class, whose setStarMark updataRatingBar calls
    // with the parsed score.
    target.ratingBarServerEvaluation = Utils.findRequiredViewAsType(source, R.id.serviver_evaluation_ratingbar, "field 'ratingBarServerEvaluation'", StarBar.class);
    target.llServerEvaluation = Utils.findRequiredViewAsType(source, R.id.serviver_evaluation_ll, "field 'llServerEvaluation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After this, update and updataRatingBar must not run until the views are bound again, because
    // every field they write is null. A second call throws instead of clearing twice.
    ComplainDetailByDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailCreateDate = null;
    target.detailQuestion = null;
    target.detailContent = null;
    target.repairDetailAccepDate = null;
    target.detailContact = null;
    target.detailID = null;
    target.photoLayout = null;
    target.gridView = null;
    target.tvServerEvaluationLevel = null;
    target.ratingBarServerEvaluation = null;
    target.llServerEvaluation = null;
  }
}
