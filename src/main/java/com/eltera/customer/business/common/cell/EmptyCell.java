/*
 * A FrameLayout that inflates a message layout into itself and exposes one chainable text setter.
 * All three constructors funnel into the three-argument one, so the layout is inflated once per
 * instance.
 */
package com.eltera.customer.business.common.cell;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltera.customer.R;

public class EmptyCell extends FrameLayout {

    private TextView messageView;

    public EmptyCell(Context context) {
        this(context, null);
    }

    public EmptyCell(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        // The message view is looked up only once, here; setMessage writes straight to it.
        messageView = (TextView) view.findViewById(R.id.tv_message);
    }

    public EmptyCell setMessage(String message) {
        messageView.setText(message);
        return this;
    }
}
