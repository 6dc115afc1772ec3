/*
 * A fixed list cell with a banner image and two texts that hold tappable phrases. Each bind
 * rebuilds the spans from the views' current plain text and resizes the image to the screen width.
 * Tapping the image opens the apply screen. Tapping the rule phrase opens a web page with the
 * charge rules. Tapping the apply phrase shows a loading dialog and asks a presenter for the
 * biweekly status; statusCallback then hides the dialog and either opens the biweekly settings
 * screen with the response or shows the error message.
 */
package com.eltera.customer.business.cleaning.cell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.cleaning.bean.CleaningBiweeklyStatusResp;
import com.eltera.customer.business.cleaning.contract.CleaningContract;
import com.eltera.customer.business.cleaning.contract.CleaningPresenter;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.AnalyticsHelper;

public class CleaningListLocalCell extends LinearLayout implements RecyclerAdapterListener {
    @BindView(R.id.list_iv)
    ImageView listIv;
    @BindView(R.id.click_rule)
    TextView listRule;
    @BindView(R.id.click_apply)
    TextView listApply;
    private Activity activity;
    /**
     * Created on the first apply-phrase tap and reused afterwards, so statusCallback is attached
     * only once.
     */
    private CleaningPresenter presenter;
    /**
     * Both outcomes hide the loading dialog that ApplySpan shows before each request.
     */
    private CleaningContract.BiweeklyStatusView statusCallback = new CleaningContract.BiweeklyStatusView() {
        @Override
        public void onBiweeklyStatusLoaded(CleaningBiweeklyStatusResp cleaningBiweeklyStatusResp) {
            LoadingDialog.hideLoading();
            CustomerRouter.openBiweeklySettings(activity, cleaningBiweeklyStatusResp);
        }

        @Override
        public void onBiweeklyStatusError(String code, String message) {
            LoadingDialog.hideLoading();
            ToastUtils.show(message);
        }
    };

    public CleaningListLocalCell(Context context) {
        super(context);
    }

    public CleaningListLocalCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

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
        setVisibility(VISIBLE);

        // toString drops any spans set by an earlier bind, so rebinding does not stack them. The
        // span covers characters 10 to 13, so the text must be at least 14 characters long or
        // setSpan throws.
        SpannableStringBuilder ruleBuilder = new SpannableStringBuilder(listRule.getText().toString());
        ruleBuilder.setSpan(new RuleSpan(), 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, touches never reach the ClickableSpan.
        listRule.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight, so a pressed phrase gets no background flash.
        listRule.setHighlightColor(Color.parseColor("#00000000"));
        listRule.setText(ruleBuilder);

        SpannableStringBuilder applyBuilder = new SpannableStringBuilder(listApply.getText().toString());
        // Covers characters 15 to 18; this text must be at least 19 characters long.
        applyBuilder.setSpan(new ApplySpan(), 15, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        listApply.setMovementMethod(LinkMovementMethod.getInstance());
        listApply.setHighlightColor(Color.parseColor("#00000000"));
        listApply.setText(applyBuilder);

        //按屏幕宽度调整图片大小
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listIv.getLayoutParams();
        // The cast throws if the params belong to another layout type; null params are replaced
        // with new ones.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int width = ScreenUtils.getScreenWidth();
        layoutParams.width = width;
        // A fixed width-to-height ratio: for example, a width of 1080 gives 1080 / 1.916 ≈ 563.67,
        // truncated to 563.
        layoutParams.height = (int) (width / 1.916F);
        listIv.setLayoutParams(layoutParams);
    }

    /**
     * The listener is attached by the binding class, which debounces repeated taps.
     */
    @OnClick({R.id.list_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.list_iv:
                CustomerRouter.openCleaningApply(activity);
                AnalyticsHelper.getInstance().onEvent(activity, "cleaning_new");
                break;
        }
    }

    /**
     * Opens a web page titled "收费规则" and logs an analytics event.
     */
    private class RuleSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            CustomerRouter.openWebWithTitle(activity, "https://www.apartment-app.example/api-page/cleaning-explain", "收费规则");
            AnalyticsHelper.getInstance().onEvent(activity, "cleaning_charge_rule");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(activity.getResources().getColor(R.color.primaryDark));
        }
    }

    private class ApplySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // The presenter is made lazily, on the first tap only.
            if (presenter == null) {
                presenter = new CleaningPresenter();
                presenter.attachView(statusCallback);
            }
            // Shown on every tap; a new request starts each time, even if one is still running.
            LoadingDialog.showLoading(activity);
            presenter.loadBiweeklyStatus();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(activity.getResources().getColor(R.color.primaryDark));
        }
    }
}
