/*
 * Binds one payment-schedule row: installment label, a coloured status badge, short date, paid and
 * monthly amounts, pay date and covered period. Badge colours arrive as hex digits without a '#'.
 * A divider separates rows and is hidden under the last one.
 */
package com.eltera.customer.business.landlord.profit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.landlord.profit.bean.LandlordProfitChildBean;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class LandlordProfitChildAdapter extends BaseRecyclerAdapter<LandlordProfitChildBean> {

    public LandlordProfitChildAdapter(List<LandlordProfitChildBean> dataList) {
        super(dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_landlord_profit_child;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convertItem(BaseViewHolder holder, int position, LandlordProfitChildBean bean) {
        TextView tvNth = (TextView) holder.getView(R.id.tv_nth);
        TextView tvPayStatus = (TextView) holder.getView(R.id.tv_pay_status);
        TextView tvShortDate = (TextView) holder.getView(R.id.tv_shortDate);
        TextView tvRealPay = (TextView) holder.getView(R.id.tv_real_pay);
        TextView tvMonthly = (TextView) holder.getView(R.id.tv_monthly);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvPeriod = (TextView) holder.getView(R.id.tv_period);
        View divider = holder.getView(R.id.divider);

        // Format strings are read from the application context returned by AppContext, not from
        // the item view's context.
        Context mContext = AppContext.getContext();
        tvNth.setText(bean.nth);
        // With no status object the badge is not touched, so its text and colours stay as the
        // reused view last had them.
        if (bean.status != null) {
            GradientDrawable statusDrawable = new GradientDrawable();
            try {
                // The '#' is prepended because the server colour lacks it; for example, bgcolor
                // "FF8800" becomes "#FF8800". A value Color.parseColor cannot read throws
                // IllegalArgumentException, which the catch below absorbs.
                statusDrawable.setColor(Color.parseColor("#" + bean.status.bgcolor));
                // GradientDrawable radii are raw pixel values, not dp, so how round the badge
                // looks depends on screen density.
                float outterRadis = 25f;
                float innerRadis = 0.1f;
                float[] outterRadiis = new float[]{
                        outterRadis, outterRadis, outterRadis, outterRadis,
                        outterRadis, outterRadis, outterRadis,
                        innerRadis, innerRadis
                };
                statusDrawable.setCornerRadii(outterRadiis);
                tvPayStatus.setBackgroundDrawable(statusDrawable);
                tvPayStatus.setTextColor(Color.parseColor("#" + bean.status.color));
            } catch (Exception e) {
                // A bad colour is only logged. The status text is still set below, keeping any
                // colour that was applied before the failing parse.
                e.printStackTrace();
            }
            tvPayStatus.setText(bean.status.status);
        }
        tvShortDate.setText(bean.short_date);
        // Amounts are shown exactly as received, with a space and a yen sign in front; for
        // example, real_pay "3000" displays " ¥3000".
        tvRealPay.setText(" ¥" + bean.real_pay);
        tvMonthly.setText(" ¥" + bean.monthly_price);
        tvDate.setText(String.format(mContext.getString(R.string.landlord_profit_pay_date), bean.date));
        // The period pattern takes two arguments in order, start_date then end_date.
        tvPeriod.setText(String.format(mContext.getString(R.string.landlord_profit_period), bean.start_date, bean.end_date));
        // The divider shows under every row but the last. With 3 items, positions 0 and 1 get
        // VISIBLE and position 2 gets GONE.
        divider.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }
}
