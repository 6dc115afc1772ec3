/*
 * Renders one repair order as a list row and handles its three actions: opening the detail page,
 * calling the assigned worker, and granting repair authorization. onRecyclerItemClick is the
 * binding step; it stores the row bean and adapter in fields that the click listeners read later.
 * Authorizing sends a request through a fresh RepairPresenterImpl, then updates the bean in place
 * and refreshes the adapter so the row is bound again in its authorized state. The activity field
 * comes from the view's context and is used for dialogs, colors, routing and calls.
 */
package com.eltera.customer.business.repair.cell;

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
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.repair.mvp.RepairContract;
import com.eltera.customer.business.repair.mvp.RepairPresenterImpl;
import com.eltera.customer.business.repair.bean.RepairAuthReq;
import com.eltera.customer.business.repair.bean.RepairAuthResp;
import com.eltera.customer.business.repair.bean.RepairListRespListBean;
import com.eltera.customer.event.ServiceAuthEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.util.PhoneUtil;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * CLASS DESC: 维修列表item
 */

public class RepairListItemCell extends LinearLayout implements RecyclerAdapterListener {

    @BindView(R.id.repair_list_item_click)
    RepairListItemCell repairListItemClick;
    @BindView(R.id.repair_list_state)
    TextView repairListState;
    @BindView(R.id.repair_list_title)
    TextView repairListTitle;
    @BindView(R.id.list_time_layout)
    LinearLayout repairListDataLayout;
    @BindView(R.id.repair_list_data)
    TextView repairListData;
    @BindView(R.id.repair_list_process_name)
    TextView repairListProcessName;
    @BindView(R.id.repair_list_process_point)
    View repairListProcessPoint;
    @BindView(R.id.repair_list_process)
    TextView repairListProcess;
    @BindView(R.id.repair_list_process_layout)
    LinearLayout repairListProcessLayout;
    @BindView(R.id.repair_list_person)
    TextView repairListPerson;
    @BindView(R.id.repair_list_person_phone)
    TextView repairListPersonPhone;
    @BindView(R.id.repair_list_person_layout)
    LinearLayout repairListPersonLayout;
    @BindView(R.id.list_auth_icon)
    View listAuthIcon;
    @BindView(R.id.list_auth_btn)
    TextView listAuthBtn;
    @BindView(R.id.list_auth_text)
    TextView listAuthText;
    @BindView(R.id.list_auth_layout)
    RelativeLayout listAuthLayout;

    /**
     * Row currently bound; it stays null until the first valid bind, and every listener checks it
     * before acting.
     */
    private RepairListRespListBean data;
    private Activity activity;
    /**
     * Adapter from the latest bind, kept so that a successful authorization can refresh the list.
     */
    private RecyclerView.Adapter adapter;

    public RepairListItemCell(Context context) {
        super(context);
    }

    public RepairListItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the child views once the XML children exist; the context is cast to Activity only
     * outside the layout editor, so at runtime this cell must be inflated with an Activity context
     * or the cast throws ClassCastException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
        ButterKnife.bind(this, this);
    }

    /**
     * Despite its name this is the bind step: anything other than a non-null
     * RepairListRespListBean hides the whole row with GONE. Otherwise every section is filled and
     * the row is made visible. Each branch sets visibility and listeners explicitly because the
     * same cell may be rebound with a different bean.
     */
    @Override
    public void onRecyclerItemClick(Object itemData, int position, RecyclerView.Adapter adapter) {

        this.adapter = adapter;

        if (itemData != null && itemData instanceof RepairListRespListBean) {
            data = (RepairListRespListBean) itemData;
            repairListState.setText(data.getStatus());
            StringBuilder stringBuilder;
            stringBuilder = new StringBuilder();
            // The title joins the two category names, so "Pipes" and "Leak" give "Pipes - Leak".
            stringBuilder.append(data.getFirst_category() + " - " + data.getSecond_category());
            repairListTitle.setText(stringBuilder);
            repairListData.setText(data.getCreated_at());
            // The process block is hidden only when both status and finish title are empty. With
            // status "X" and a null finish title it stays visible and shows an empty process text,
            // and the marker dot goes INVISIBLE so it keeps its space in the layout.
            if (TextUtils.isEmpty(data.getStatus()) && TextUtils.isEmpty(data.getFinish_title())) {
                repairListProcessLayout.setVisibility(View.GONE);
            } else {
                repairListProcessLayout.setVisibility(View.VISIBLE);
                repairListProcessName.setText(data.getStatus());
                stringBuilder = new StringBuilder();
                stringBuilder.append(data.getFinish_title() == null ? "" : data.getFinish_title());
                repairListProcess.setText(stringBuilder.toString());
                if (stringBuilder.length() == 0) {
                    repairListProcessPoint.setVisibility(View.INVISIBLE);
                } else {
                    repairListProcessPoint.setVisibility(View.VISIBLE);
                }
            }
            // 负责人员
            if (TextUtils.isEmpty(data.getExecutor_mobile())) {
                repairListPersonLayout.setVisibility(View.GONE);
            } else {
                repairListPersonLayout.setVisibility(View.VISIBLE);
                repairListPerson.setText(data.getExecutor_name());
                repairListPersonPhone.setText(data.getExecutor_mobile());
                repairListPersonPhone.setOnClickListener(phoneClickListener);
            }

            // 列表维修授权
            // auth_status 授权状态 0 不显示 1 授权（未授权） 2 已授权
            if (data.getAuth_status() == 0) {
                listAuthLayout.setVisibility(View.GONE);
            } else if (data.getAuth_status() == 1) {
                listAuthIcon.setBackgroundResource(R.drawable.shape_circle_f88d7e);
                listAuthText.setText(data.getAuth_desc());
                listAuthText.setTextColor(activity.getResources().getColor(R.color.color_f88d7e));
                listAuthBtn.setText("授权");
                listAuthBtn.setOnClickListener(authClickListener);
                listAuthBtn.setBackgroundResource(R.drawable.shape_corner_14_stroke_f88d7e);
                listAuthLayout.setVisibility(View.VISIBLE);
            } else if (data.getAuth_status() == 2) {
                listAuthIcon.setBackgroundResource(R.drawable.shape_circle_4aceb5);
                listAuthText.setText(data.getAuth_desc());
                listAuthText.setTextColor(activity.getResources().getColor(R.color.color_4aceb5));
                listAuthBtn.setText("已授权");
                // Clearing the listener matters because a reused cell may still hold
                // authClickListener from a row in status 1.
                listAuthBtn.setOnClickListener(null);
                listAuthBtn.setBackgroundResource(R.drawable.shape_corner_14_stroke_d8dbdf);
                listAuthLayout.setVisibility(View.VISIBLE);
            } else {
                // Statuses other than 1 and 2 are treated like 0 and hide the block.
                listAuthLayout.setVisibility(View.GONE);
            }

            repairListItemClick.setOnClickListener(routerClickListener);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }


    /**
     * Submits the authorization for the bound row's id while a loading dialog is shown. A
     * presenter is created per click, and its view callback is attached before submitAuth so the
     * result arrives in the anonymous view below.
     */
    private View.OnClickListener authClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (data != null) {
                LoadingDialog.showLoading(activity);

                RepairPresenterImpl repairPresenter = new RepairPresenterImpl();
                repairPresenter.attachView(new RepairContract.RepairAuthView() {
                    @Override
                    public void showAuthResult(RepairAuthResp repairAuthResp) {
                        LoadingDialog.hideLoading();
                        // Success is applied locally instead of reloading the list. Status becomes
                        // 2 and the description comes from the response, or from a fixed text when
                        // the response is null. Notifying the adapter then rebinds this row in its
                        // authorized look, and the posted ServiceAuthEvent lets other subscribers
                        // react.
                        data.setAuth_status(2);
                        if (repairAuthResp != null) {
                            data.setAuth_desc(repairAuthResp.getAuth_state_des());
                        } else {
                            data.setAuth_desc("已向维修员授权密码");
                        }
                        EventBus.getDefault().post(new ServiceAuthEvent());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void showError(String msg) {
                        // On failure the dialog is closed and the row is left unchanged, with the
                        // message shown as a toast.
                        LoadingDialog.hideLoading();
                        ToastUtils.show(msg);
                    }
                });
                RepairAuthReq repairAuthReq = new RepairAuthReq();
                repairAuthReq.setTask_id(data.getId());
                repairPresenter.submitAuth(repairAuthReq);
            }
        }
    };

    /**
     * 跳转维修详情
     */
    private View.OnClickListener routerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (data != null) {
                CustomerRouter.openRepairDetail(activity, data.getId());
            }
        }
    };

    private View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (data != null) {
                PhoneUtil.call(activity, data.getExecutor_mobile());
            }
        }
    };
}
