/*
 * Row view for one suite in the biweekly list. onRecyclerItemClick stores the suite, shows its
 * address and sets the switch, and toggling the switch sends a manage request through a lazily
 * created CleaningPresenter. The presenter reports back through requestCallback, which hides the
 * loading dialog and toasts the result. On error it flips the switch back without sending a new
 * request, by briefly swapping in a listener that does nothing.
 */
package com.eltera.customer.business.cleaning.cell;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyManageReq;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyStatusRespSuite;
import com.eltera.customer.business.cleaning.contract.CleaningContract;
import com.eltera.customer.business.cleaning.contract.CleaningPresenter;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.common.widget.switchbutton.DKSwitchButton;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

/**
 * 描述：双周保洁房源列表item
 */
public class CleaningBiweeklyItemCell extends LinearLayout implements RecyclerAdapterListener {
    private Activity activity;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.switch_button)
    DKSwitchButton switchButton;

    private CleaningBiweeklyStatusRespSuite suite;
    private CleaningPresenter presenter;
    /**
     * Does nothing; it is installed only while the error path resets the switch, so the
     * programmatic setChecked does not fire another request.
     */
    private CompoundButton.OnCheckedChangeListener emptyCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        }
    };
    private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (presenter == null) {
                // Created on the first toggle and reused afterwards, attached to requestCallback
                // so results come back to this cell.
                presenter = new CleaningPresenter();
                presenter.attachView(requestCallback);
            }
            CleaningBiweeklyManageReq req = new CleaningBiweeklyManageReq();
            // Switch on means close 0 and switch off means close 1; for example, turning the
            // switch off for suite 12 sends close 1 and suite_id 12.
            req.setClose(isChecked ? 0 : 1);
            // Relies on suite having been set by onRecyclerItemClick, which is also what attaches
            // this listener.
            req.setSuite_id(suite.getId());
            presenter.manageBiweekly(req);
        }
    };
    //请求回调
    private CleaningContract.BiweeklyManageView requestCallback = new CleaningContract.BiweeklyManageView() {

        @Override
        public void onManageSuccess(String response) {
            // Success only dismisses the dialog and confirms, leaving the switch in the state the
            // user chose.
            LoadingDialog.hideLoading();
            ToastUtils.show("操作成功");
        }

        @Override
        public void onManageError(String code, String exception) {
            LoadingDialog.hideLoading();
            ToastUtils.show("操作失败");
            // The listener swap around setChecked keeps the revert from reaching checkListener and
            // sending the opposite request.
            switchButton.setOnCheckedChangeListener(emptyCheckListener);
            // Reverts the user's toggle: a request that failed while turning the switch on leaves
            // it off again.
            switchButton.setChecked(!switchButton.isChecked());
            switchButton.setOnCheckedChangeListener(checkListener);
        }
    };

    public CleaningBiweeklyItemCell(Context context) {
        super(context);
    }

    public CleaningBiweeklyItemCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
    }

    @Override
    public void onRecyclerItemClick(Object item, int position, RecyclerView.Adapter adapter) {
        // Other item types are ignored, so the row keeps its previous suite and text.
        if (item != null && item instanceof CleaningBiweeklyStatusRespSuite) {
            suite = (CleaningBiweeklyStatusRespSuite) item;
            address.setText(suite.getAddress());
            if (suite != null) {
                // On the first bind no listener is attached yet, so showing the stored status
                // sends no request.
                switchButton.setChecked(suite.isBiweekly_status());
                switchButton.setOnCheckedChangeListener(checkListener);
            }
        }
    }
}
