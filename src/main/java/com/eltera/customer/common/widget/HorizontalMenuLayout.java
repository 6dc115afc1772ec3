/*
 * Builds a reusable menu row by inflating a fixed child layout into this FrameLayout and caching
 * its left and right image and text views plus its top and bottom dividers. It then sets their
 * content and visibility from XML attributes. The constructor keeps a fixed order (inflate, look
 * up children, apply attributes) because attribute values are written straight into the looked-up
 * views. After construction, callers reach the same views through the getters to change them at
 * runtime.
 */
package com.eltera.customer.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.customer.R;

/**
 * 水平菜单布局
 */
public class HorizontalMenuLayout extends FrameLayout {

    private LinearLayout contentLayout;

    private LinearLayout leftLayout;
    private ImageView leftImageView;
    private TextView leftTitle, leftSubTitle;

    private LinearLayout rightLayout;
    private ImageView rightImageView;
    private TextView rightTextView0;

    private View dividerTop, dividerBottom;

    public HorizontalMenuLayout(@NonNull Context context) {
        // No XML attributes are passed along, so the row takes the defaults that applyAttributes
        // documents unless the theme defines these attributes.
        this(context, null);
    }

    public HorizontalMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the inflated views become children of this FrameLayout; the
        // findViewById lookups below depend on running after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.view_horizontal_menu_layout, this, true);

        contentLayout = findViewById(R.id.ll_contentLayout);

        leftLayout = findViewById(R.id.ll_left);
        leftImageView = findViewById(R.id.iv_left);
        leftTitle = findViewById(R.id.tv_left_title);
        leftSubTitle = findViewById(R.id.tv_left_subTitle);

        rightLayout = findViewById(R.id.ll_right);
        rightImageView = findViewById(R.id.iv_right);
        rightTextView0 = findViewById(R.id.tv_right0);

        dividerTop = findViewById(R.id.view_divider_top);
        dividerBottom = findViewById(R.id.view_divider_bottom);

        // Runs last because it writes into every view looked up above.
        applyAttributes(context, attrs);
    }

    /**
     * Reads attributes through the R.styleable.HorizontalMenuLayout_* index constants. Unset
     * attributes get these defaults: centred vertically, bottom divider shown, top divider hidden,
     * and no images or right text.
     */
    private void applyAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.HorizontalMenuLayout);
        try {
            boolean verticalCenter = styledAttrs.getBoolean(R.styleable.HorizontalMenuLayout_menu0VerticalCenter, true);

            int leftImageRes = styledAttrs.getResourceId(R.styleable.HorizontalMenuLayout_menu1LeftImage, 0);
            String leftTitleText = styledAttrs.getString(R.styleable.HorizontalMenuLayout_menu2LeftTitle);
            String leftSubTitleText = styledAttrs.getString(R.styleable.HorizontalMenuLayout_menu3LeftSubTitle);

            int rightImageRes = styledAttrs.getResourceId(R.styleable.HorizontalMenuLayout_menu4RightImage, 0);
            String rightText0 = styledAttrs.getString(R.styleable.HorizontalMenuLayout_menu5RightText0);

            boolean showDividerTop = styledAttrs.getBoolean(R.styleable.HorizontalMenuLayout_menu6ShowDividerTop, false);
            boolean showDividerBottom = styledAttrs.getBoolean(R.styleable.HorizontalMenuLayout_menu7ShowDividerBottom, true);

            // Only the left block's gravity is switched; with menu0VerticalCenter false, its
            // children fall back to LinearLayout's default top-start placement.
            leftLayout.setGravity(verticalCenter ? Gravity.CENTER_VERTICAL : Gravity.NO_GRAVITY);
            // A resource id of 0 is the unset default read above, so the image view is removed
            // from layout instead of being shown empty.
            if (leftImageRes != 0) {
                leftImageView.setVisibility(VISIBLE);
                leftImageView.setImageResource(leftImageRes);
            } else {
                leftImageView.setVisibility(GONE);
            }
            // The title is never hidden: a missing attribute yields null, which TextView shows as
            // empty text, whereas a blank subtitle or right text is set GONE.
            leftTitle.setText(leftTitleText);
            // Whitespace-only text counts as blank: "  " trims to length 0, so the subtitle is
            // hidden and its text is left unchanged.
            if (isBlank(leftSubTitleText)) {
                leftSubTitle.setVisibility(GONE);
            } else {
                leftSubTitle.setVisibility(VISIBLE);
                leftSubTitle.setText(leftSubTitleText);
            }
            if (rightImageRes != 0) {
                rightImageView.setVisibility(VISIBLE);
                rightImageView.setImageResource(rightImageRes);
            } else {
                rightImageView.setVisibility(GONE);
            }
            if (isBlank(rightText0)) {
                rightTextView0.setVisibility(GONE);
            } else {
                rightTextView0.setVisibility(VISIBLE);
                rightTextView0.setText(rightText0);
            }

            dividerTop.setVisibility(showDividerTop ? VISIBLE : GONE);
            dividerBottom.setVisibility(showDividerBottom ? VISIBLE : GONE);
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter above throws; it
            // must not be read after this.
            styledAttrs.recycle();
        }
    }

    /**
     * True for null, for empty text, or for text made only of characters that trim() strips.
     */
    private boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * applyAttributes never touches this container, so callers are free to fill or restyle it.
     */
    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getLeftTitle() {
        return leftTitle;
    }

    public TextView getLeftSubTitle() {
        return leftSubTitle;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public TextView getRightTextView0() {
        return rightTextView0;
    }

    public View getDividerTop() {
        return dividerTop;
    }

    public View getDividerBottom() {
        return dividerBottom;
    }
}
