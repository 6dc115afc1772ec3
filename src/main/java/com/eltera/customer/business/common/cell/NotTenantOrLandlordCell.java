/*
 * A FrameLayout that inflates an icon, a message and an action text into itself and offers
 * chainable setters, so a caller can configure it in one expression. The constructors delegate to
 * the three-argument one, where the three child views are looked up once; each setter then writes
 * directly to its view.
 */
package com.eltera.customer.business.common.cell;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.util.StringUtils;

public class NotTenantOrLandlordCell extends FrameLayout {

    private ImageView iconView;
    private TextView messageView;
    private TextView actionView;

    public NotTenantOrLandlordCell(Context context) {
        this(context, null);
    }

    public NotTenantOrLandlordCell(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotTenantOrLandlordCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.view_not_tenant_or_landlord, this, true);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        messageView = (TextView) view.findViewById(R.id.tv_message);
        actionView = (TextView) view.findViewById(R.id.tv_todo);
    }

    public NotTenantOrLandlordCell setIcon(@DrawableRes int iconRes) {
        iconView.setImageResource(iconRes);
        return this;
    }

    public NotTenantOrLandlordCell setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * Makes the action visible without touching its text.
     */
    public NotTenantOrLandlordCell showAction() {
        actionView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * A null or blank actionText is ignored entirely: visibility and text stay as they were, so
     * this never hides the action. For example, an empty string after showAction leaves it shown.
     */
    public NotTenantOrLandlordCell setActionText(String actionText) {
        if (!StringUtils.isBlank(actionText)) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
        }

        return this;
    }

    /**
     * Attaching a listener does not make the action visible; showAction, or setActionText with
     * non-blank text, is needed for it to appear.
     */
    public NotTenantOrLandlordCell setActionListener(@NonNull OnClickListener listener) {
        actionView.setOnClickListener(listener);
        return this;
    }
}
