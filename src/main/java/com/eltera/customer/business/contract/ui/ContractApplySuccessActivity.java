/*
 * Shows the confirmation screen after a contract renew, exchange or quit request, and lets the
 * user jump to that request's detail page. init relies on type and dataId having been read from
 * the extras by getIntentExtras. From type it picks the title, icon and message. The click handler
 * uses the same two values to pick which detail page NavigationHelper opens, then closes this
 * screen.
 */
package com.eltera.customer.business.contract.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 合同申请成功页
 *
 * @describe 合同申请成功页
 */

public class ContractApplySuccessActivity extends BaseActivity {
    /** 类型：续租 */
    public static final int TYPE_RENEW = 1;
    /** 类型：换租 */
    public static final int TYPE_EXCHANGE = 2;
    /** 类型：退租 */
    public static final int TYPE_QUIT = 3;

    /**
     * Extra key for the request type, expected to be one of TYPE_RENEW, TYPE_EXCHANGE or
     * TYPE_QUIT.
     */
    public static final String EXTRA_TYPE = "com.eltera.customer.business.contract.ui.ContractApplySuccessActivity_TYPE";

    /**
     * Extra key for the integer id that the click handler forwards to the detail page.
     */
    public static final String EXTRA_DATA = "com.eltera.customer.business.contract.ui.ContractApplySuccessActivity_DATA";

    @BindView(R.id.contract_apply_success)
    TextView contractApplySuccess;
    @BindView(R.id.contract_apply_click)
    TextView contractApplyClick;
    @BindView(R.id.contract_apply_success_icon)
    SimpleDraweeView contractApplyIcon;

    private int type;
    private int dataId;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
        // getInt yields 0 when a key is absent. A type of 0 matches no TYPE constant, so init sets
        // no title, icon or message, and a click opens nothing but still finishes.
        type = extras.getInt(EXTRA_TYPE);
        dataId = extras.getInt(EXTRA_DATA);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_contract_apply_success;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // All three branches load the same success drawable and differ only in page title and
        // message text.
        if (type == TYPE_RENEW) {
            setPageTitle("申请续租");
            ImageLoader.loadResource(R.drawable.icon_contract_ce_success, contractApplyIcon);
            contractApplySuccess.setText("已通知客服您的续租申请\n我们会尽快安排管家联系您");
        } else if (type == TYPE_EXCHANGE) {
            setPageTitle("申请换租");
            ImageLoader.loadResource(R.drawable.icon_contract_ce_success, contractApplyIcon);
            contractApplySuccess.setText("已通知客服您的换租申请\n我们会尽快安排管家联系您");

        } else if (type == TYPE_QUIT) {
            setPageTitle("申请退租");
            contractApplySuccess.setText("已通知客服您的换租申请我们会尽快安排管家联系您");
            ImageLoader.loadResource(R.drawable.icon_contract_ce_success, contractApplyIcon);
        }
        // Toolbar colours and the button label are set for every type, including an unmatched one.
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);
        contractApplyClick.setText("查看申请详情");
    }

    @Override
    public void doBusiness() {
    }


    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.contract_apply_click)
    public void onViewClicked() {
        // Renew and exchange share the exchange detail page, while quit goes to the back-success
        // detail page. For example, type 2 with dataId 57 calls openContractDetailExchange(this,
        // 57).
        if (type == TYPE_RENEW || type == TYPE_EXCHANGE) {
            NavigationHelper.openContractDetailExchange(ContractApplySuccessActivity.this, dataId);
        } else if (type == TYPE_QUIT) {
            NavigationHelper.openContractDetailBackSuccess(ContractApplySuccessActivity.this, dataId);
        }
        // Runs for every type, so this page closes whether or not a detail page was opened.
        finish();
    }
}
