/*
 * Shows a full-width strip, 48 dp high, that holds a number and a select button. Callers set the
 * number with setDiscountNum or setAmount and register listeners. Tapping the button passes the
 * number to OnDiscountSelectedListener, reports action 0 to ActionListener and then dismisses the
 * popup. The constructor must inflate the content before initWindow installs it.
 */
package com.eltera.customer.business.discount_coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ScreenUtils;

public class DiscountCouponPopup extends PopupWindow {
    private View contentView;
    private TextView discountNumView;
    private OnDiscountSelectedListener listener;
    private ActionListener actionListener;

    public DiscountCouponPopup(Context context) {
        super(context);
        initContent(context);
        initWindow();
    }

    private void initContent(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_discount_coupon, null);

        contentView.findViewById(R.id.tv_discount_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown text is parsed with Integer.parseInt, so it must be a plain integer
                // such as "25". Text such as "12.5" throws NumberFormatException before the action
                // listener or dismiss runs.
                if (listener != null && discountNumView != null) {
                    listener.onDiscountSelected(Integer.parseInt(discountNumView.getText().toString()));
                }
                if (actionListener != null) {
                    actionListener.onAction(0);
                }
                // Dismissal happens whether or not any listener is set.
                dismiss();
            }
        });

        // Assigned after the click handler is installed; clicks can only arrive once the popup is
        // shown, by which point it is set.
        discountNumView = contentView.findViewById(R.id.tv_discount_num);
    }


    @SuppressLint("InlinedApi")
    private void initWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ScreenUtils.dp2px(48.0F));
        // Outside taps do not dismiss the popup, so it closes through the select button or an
        // explicit dismiss call.
        setOutsideTouchable(false);
        setAnimationStyle(R.style.popwindow_coloction_anim_style);
        setBackgroundDrawable(new ColorDrawable(0xfff0f0f0));
    }

    public void setListener(OnDiscountSelectedListener listener) {
        this.listener = listener;
    }

    public void setDiscountNum(String number) {
        // A null number is ignored, and the previous text stays.
        if (discountNumView != null && number != null) {
            discountNumView.setText(number);
        }
    }


    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Shows the total of the selected coupons.
     */
    public void setAmount(String amount) {
        setDiscountNum(amount);
    }

    /**
     * Told when the select button is tapped.
     */
    public interface ActionListener {
        /**
         * This popup's select button always passes 0.
         */
        void onAction(int action);
    }

    public interface OnDiscountSelectedListener {
        void onDiscountSelected(int discountNum);
    }

}
