/*
 * Shows a rating panel for one task, where the user picks a star score, sees a description and
 * tags for it, adds a note and submits. Tag groups for the type are fetched once through the
 * presenter, and each star change looks up that whole-number score in the presenter's cache.
 * Submitting shows a loading dialog until the presenter reports success or an error.
 */
package com.eltera.customer.business.evaluate;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.common.widget.StarBar;
import com.eltera.customer.event.EvaluateEvent;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 评价
 *
 **/
@Route(path = "/customer/evaluate")
public class EvaluateActivity extends BaseActivity<EvaluatePresenterImpl> implements EvaluateContract.EvaluateView {

    /**
     * Used for the tag request, the submission and the success event.
     */
    @Autowired(name = "type")
    String type;
    @Autowired(name = "task_id")
    String taskId;
    @BindView(R.id.contentView)
    View mContentView;
    @BindView(R.id.ll_evaluate)
    LinearLayout mLlEvaluate;
    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.tv_starDesc)
    TextView mTvStarDesc;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Lets the slide-in run once; it is cleared only after the animator starts, so an exception
     * leaves it set for the next focus change.
     */
    private boolean animated = true;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        setPageTitle(getString(R.string.evaluate));
        setToolBarBackgroundColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        // A click on the contentView closes the screen without submitting.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EvaluateActivity.this.finish();
            }
        });
        mStarBar.setMode(StarBar.Mode.INT);
        mStarBar.setOnStarChangeListener(starChangeListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            if (animated) {
                // Starts the panel shifted down by its own height and slides it back to 0 over 300
                // ms; the height is read at focus time, once layout has given the panel a size.
                ObjectAnimator.ofFloat(mLlEvaluate, "translationY", mLlEvaluate.getHeight(), 0).setDuration(300).start();
                animated = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private StarBar.OnStarChangeListener starChangeListener = new StarBar.OnStarChangeListener() {
        @Override
        public void onStarChanged(float mark) {
            mStarBar.setMinStarMark(1);
            if (mark > 0) {
                // The mark is truncated, so 4.0 and 4.5 both look up the group with value 4.
                int targetValue = (int) mark;
                String title = mPresenter.getTitle(targetValue);
                // A blank title, which the presenter returns when no group matches, leaves the
                // previous description text and visibility as they were.
                if (!StringUtils.isBlank(title)) {
                    mTvStarDesc.setVisibility(View.VISIBLE);
                    mTvStarDesc.setText(title);
                }
                loadTags(targetValue);
            } else {
                mTvStarDesc.setVisibility(View.GONE);
            }

            mTvSubmit.setEnabled(mark > 0);
        }

    };

    private void loadTags(int targetValue) {
        final List<String> tags = mPresenter.getTags(targetValue);
        // With no tags for this score the method returns early, so the flow layout keeps whatever
        // adapter and visibility it had.
        if (tags == null || tags.isEmpty()) {
            return;
        }
        mFlowLayout.setVisibility(View.VISIBLE);
        mFlowLayout.setAdapter(new TagAdapter<String>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return createTagView(parent, position, s);
            }

            public View createTagView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(EvaluateActivity.this).inflate(R.layout.item_evaluate_tags, mFlowLayout, false);
                tv.setText(tags.get(position));
                return tv;
            }
        });
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        int starMark = (int) mStarBar.getStarMark();
        List<String> selectedTags = new ArrayList<>();
        // Selected positions are mapped back to strings through the current adapter; with nothing
        // selected the list goes out empty.
        if (!mFlowLayout.getSelectedList().isEmpty()) {
            for (Integer position : mFlowLayout.getSelectedList()) {
                selectedTags.add((String) mFlowLayout.getAdapter().getItem(position));
            }
        }
        String note = mEtNote.getText().toString();
        // The dialog stays up until onSubmitSuccess or onSubmitError hides it.
        LoadingDialog.showLoading(this);
        mPresenter.submitEvaluate(type, taskId, starMark, selectedTags, note);
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // Until these groups arrive, star changes find no match, so no description or tags appear.
        mPresenter.loadTags(type);
    }

    /**
     * Nothing runs here; the cached groups are read on the next star change.
     */
    @Override
    public void onTagsLoaded() {

    }

    @Override
    public void onTagsError(HttpError e) {

    }

    @Override
    public void onSubmitSuccess() {
        LoadingDialog.hideLoading();
        ToastUtils.showToast(getString(R.string.evaluate_success));
        // The event carries type, taskId and the evaluate_success marker and is posted before the
        // activity finishes.
        EventBus.getDefault().post(new EvaluateEvent(type, taskId, "evaluate_success"));
        this.finish();
    }

    @Override
    public void onSubmitError(HttpError e) {
        LoadingDialog.hideLoading();
        // The HttpError's description becomes the toast text, and the screen stays open for
        // another try.
        ToastUtils.showToast(e.description);
    }
}
