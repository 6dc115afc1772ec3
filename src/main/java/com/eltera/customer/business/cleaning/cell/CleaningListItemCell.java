/*
 * A list row view that shows one cleaning task from a CleaningRespListBean and lets the user act
 * on it. onRecyclerItemClick does the binding, despite its name: it stores the bean and adapter,
 * fills the texts, and hides each optional line whose value is empty. The auth area's look and
 * button depend on auth_status. The three click listeners read the shared item field when clicked,
 * so they always act on the bean bound last. A successful auth changes that bean in place to
 * status 2, posts ServiceAuthEvent and notifies the stored adapter, so the row is redrawn as
 * authorised.
 */
package com.eltera.customer.business.cleaning.cell;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.cleaning.bean.CleaningAuthReq;
import com.eltera.customer.business.cleaning.bean.CleaningAuthResp;
import com.eltera.customer.business.cleaning.bean.CleaningRespListBean;
import com.eltera.customer.business.cleaning.contract.CleaningContract;
import com.eltera.customer.business.cleaning.contract.CleaningPresenter;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.event.ServiceAuthEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.util.PhoneUtil;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class CleaningListItemCell extends LinearLayout implements RecyclerAdapterListener {

    /**
     * Child view with id list_item_click, typed as this same class; its clicks open the task
     * detail.
     */
    @BindView(R.id.list_item_click)
    CleaningListItemCell listItemCell;
    @BindView(R.id.list_state)
    TextView listState;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.list_time)
    TextView listTime;
    @BindView(R.id.list_time_layout)
    LinearLayout listTimeLayout;
    @BindView(R.id.list_process)
    TextView listProcess;
    @BindView(R.id.list_process_layout)
    LinearLayout listProcessLayout;
    @BindView(R.id.list_person)
    TextView listPerson;
    @BindView(R.id.list_person_phone)
    TextView listPersonPhone;
    @BindView(R.id.list_person_layout)
    LinearLayout listPersonLayout;
    @BindView(R.id.list_auth_icon)
    View listAuthIcon;
    @BindView(R.id.list_auth_btn)
    TextView listAuthBtn;
    @BindView(R.id.list_auth_text)
    TextView listAuthText;
    @BindView(R.id.list_auth_layout)
    RelativeLayout listAuthLayout;

    /**
     * Last bean bound, replaced on every bind. Listeners read it at click time, so a recycled row
     * acts on its current task, not on the one it showed first.
     */
    private CleaningRespListBean item;
    private Activity activity;
    /**
     * Sends the auth request for the current task. It is only attached while auth_status is 1.
     */
    private View.OnClickListener authListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (item != null) {
                // A loading dialog is shown for the whole request; both callbacks below hide it.
                LoadingDialog.showLoading(activity);
                // A new presenter is made per click, with an anonymous view that reports back to
                // this row.
                CleaningPresenter presenter = new CleaningPresenter();
                presenter.attachView(new CleaningContract.AuthView() {
                    @Override
                    public void onAuthSuccess(CleaningAuthResp cleaningAuthResp) {
                        LoadingDialog.hideLoading();
                        // 更新状态为已授权，刷新列表
                        item.setAuth_status(2);
                        // A null response still counts as success; the description is then set
                        // locally instead of taken from the server.
                        if (cleaningAuthResp != null) {
                            item.setAuth_desc(cleaningAuthResp.getAuth_state_des());
                        } else {
                            //没有返回，本地强制修改
                            item.setAuth_desc("已向保洁员授权密码");
                        }
                        // 发送授权事件
                        EventBus.getDefault().post(new ServiceAuthEvent());
                        // A full notify rebinds every visible row, so this row goes through the
                        // status 2 branch and loses its button listener.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAuthError(String msg) {
                        LoadingDialog.hideLoading();
                        ToastUtils.show(msg);
                    }
                });
                // The request carries only the task id.
                CleaningAuthReq req = new CleaningAuthReq();
                req.setTask_id(item.getId());
                presenter.submitAuth(req);
            }
        }
    };
    private View.OnClickListener phoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (item != null) {
                // Only reachable while clean_name is non-empty, since the listener is attached
                // only in that branch.
                PhoneUtil.call(activity, item.getClean_mobile());
            }
        }
    };
    private View.OnClickListener itemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (item != null) {
                CustomerRouter.openCleaningDetail(activity, item.getId());
            }
        }
    };
    /**
     * Adapter from the most recent bind, kept so the auth callback can refresh the list.
     */
    private RecyclerView.Adapter adapter;

    public CleaningListItemCell(Context context) {
        super(context);
    }

    public CleaningListItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the activity used by the listeners and resource lookups. The context must be an
     * Activity at run time; in the layout editor activity stays null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            this.activity = (Activity) getContext();
        }
        ButterKnife.bind(this, this);
    }

    @Override
    public void onRecyclerItemClick(Object data, int position, RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Null or non-bean data hides the whole row with GONE.
        if (data != null && data instanceof CleaningRespListBean) {
            item = (CleaningRespListBean) data;
            listState.setText(item.getStatus());
            listTitle.setText("保洁类型 - " + item.getType());
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the time
            // line.
            if (TextUtils.isEmpty(item.getCreated_at())) {
                listTimeLayout.setVisibility(GONE);
            } else {
                listTimeLayout.setVisibility(VISIBLE);
                listTime.setText(item.getCreated_at());
            }

            if (TextUtils.isEmpty(item.getEffective_time())) {
                listProcessLayout.setVisibility(GONE);
            } else {
                listProcessLayout.setVisibility(VISIBLE);
                listProcess.setText(item.getEffective_time());
            }

            if (TextUtils.isEmpty(item.getClean_name())) {
                listPersonLayout.setVisibility(GONE);
            } else {
                listPersonLayout.setVisibility(VISIBLE);
                listPerson.setText(item.getClean_name());
                // The phone text is not checked; it is shown whenever a name is present.
                listPersonPhone.setText(item.getClean_mobile());
                listPersonPhone.setOnClickListener(phoneListener);
            }
            // Status 1 shows a clickable "授权" button. Status 2 shows a disabled "已授权" button.
            // Status 0 and any other value hide the auth area.
            if (item.getAuth_status() == 0) {
                listAuthLayout.setVisibility(GONE);
            } else if (item.getAuth_status() == 1) {
                //待授权
                listAuthIcon.setBackgroundResource(R.drawable.shape_circle_f88d7e);
                listAuthText.setText(item.getAuth_desc());
                // Needs activity to be set, so this branch fails if the row was never attached to
                // an Activity.
                listAuthText.setTextColor(activity.getResources().getColor(R.color.color_f88d7e));
                listAuthBtn.setText("授权");
                listAuthBtn.setOnClickListener(authListener);
                listAuthBtn.setBackgroundResource(R.drawable.shape_corner_14_stroke_f88d7e);
                listAuthLayout.setVisibility(VISIBLE);
            } else if (item.getAuth_status() == 2) {
                //已授权
                listAuthIcon.setBackgroundResource(R.drawable.shape_circle_4aceb5);
                listAuthText.setText(item.getAuth_desc());
                listAuthText.setTextColor(activity.getResources().getColor(R.color.color_4aceb5));
                listAuthBtn.setText("已授权");
                // The listener is cleared because a recycled row may still hold authListener from
                // an earlier status 1 bind.
                listAuthBtn.setOnClickListener(null);
                listAuthBtn.setBackgroundResource(R.drawable.shape_corner_14_stroke_d8dbdf);
                listAuthLayout.setVisibility(VISIBLE);
            } else {
                listAuthLayout.setVisibility(GONE);
            }
            // Set on every valid bind, so the detail link follows the current item.
            listItemCell.setOnClickListener(itemListener);
            // Undoes a GONE left by an earlier bind with invalid data.
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
