/*
 * Builds, in code, a footer row with a small spinner and a status label that shows one of four
 * loading states. The owner calls setState as loading progresses. The complete and error states
 * make the row clickable, and a click then asks the LoadMoreListener to load more. The text
 * setters only store strings, which appear on the next setState call.
 */
package com.eltera.lib.common.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltera.lib.common.R;

/**
 * Type:     Class.
 * Describe: 加载更多 View.
 */
public class LoadMoreView2 extends LinearLayout implements View.OnClickListener {

    private ProgressBar progressBar;
    private TextView textView;

    /** 状态 */
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_MORE = 3;

    private String loadingText;
    private String completeText;
    private String errorText;
    private String noMoreText;

    /**
     * May be null, in which case a click does nothing.
     */
    private LoadMoreListener listener;

    public LoadMoreView2(Context context, LoadMoreListener listener) {
        super(context);
        this.listener = listener;
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Default labels come from string resources; the chainable setters below can replace them.
        loadingText = getResources().getString(R.string.LoadMoreRecyclerView_loading);
        completeText = getResources().getString(R.string.LoadMoreRecyclerView_complete);
        errorText = getResources().getString(R.string.LoadMoreRecyclerView_error);
        noMoreText = getResources().getString(R.string.LoadMoreRecyclerView_noMore);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(getContext());
        // 20dp square spinner; at density 2.0 this becomes 40px on each side.
        LayoutParams params = new LayoutParams(dpToPx(20), dpToPx(20));
        progressBar.setLayoutParams(params);
        addView(progressBar);

        textView = new TextView(getContext());
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.setMargins(dpToPx(10), dpToPx(15), dpToPx(10), dpToPx(15));
        textView.setLayoutParams(params2);
        textView.setTextSize(14);
        textView.setTextColor(Color.GRAY);
        textView.setText(loadingText);
        addView(textView);

        // setOnClickListener makes the view clickable, so setClickable(false) must come after it
        // to keep the initial loading state from reacting to taps.
        this.setOnClickListener(this);
        this.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public LoadMoreView2 setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    public LoadMoreView2 setCompleteText(String completeText) {
        this.completeText = completeText;
        return this;
    }

    public LoadMoreView2 setErrorText(String errorText) {
        this.errorText = errorText;
        return this;
    }

    public LoadMoreView2 setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
        return this;
    }

    /**
     * Each branch sets the label, spinner visibility and clickability together, and only complete
     * and error leave the row clickable. An unrecognised state value leaves the view unchanged.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                textView.setText(loadingText);
                progressBar.setVisibility(View.VISIBLE);
                this.setClickable(false);
                break;
            case STATE_COMPLETE:
                textView.setText(completeText);
                progressBar.setVisibility(View.GONE);
                this.setClickable(true);
                break;
            case STATE_ERROR:
                textView.setText(errorText);
                progressBar.setVisibility(View.GONE);
                this.setClickable(true);
                break;
            case STATE_NO_MORE:
                textView.setText(noMoreText);
                progressBar.setVisibility(View.GONE);
                this.setClickable(false);
                break;
        }
    }

    private int dpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 + 0.5 = 23.0, cast to 23.
        return (int) (dp * scale + 0.5f);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
