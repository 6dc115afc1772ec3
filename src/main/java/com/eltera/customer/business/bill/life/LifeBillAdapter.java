/*
 * Renders each life bill item as a row with the type as title, the period, due date, amount,
 * status and a pay button. is_pay drives most of the row. Pending bills get a bold title, the
 * to-pay amount text, the remind status color and a visible pay button. Settled bills get normal
 * weight, other colors and the real-pay amount text. Tapping pay hands the row's item to the
 * listener set through setOnItemClickListener.
 */
package com.eltera.customer.business.bill.life;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.bill.BillBean;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class LifeBillAdapter extends BaseRecyclerAdapter<BillBean.BillItemBean> {

    /**
     * Also set by setOnItemClickListener. While it is null, taps on pay do nothing.
     */
    public OnToPayClickListener toPayListener;

    public LifeBillAdapter(List<BillBean.BillItemBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bill;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        //do nothing
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int i, final BillBean.BillItemBean bean) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPeroid = holder.getView(R.id.tv_period);
        TextView tvDateToPay = holder.getView(R.id.tv_date_to_pay);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvMoneyDesc = holder.getView(R.id.tv_money_desc);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView toPay = holder.getView(R.id.tv_toPay);
        //type
        SpannableString titleSpanner = new SpannableString(bean.type);
        // The span covers the whole type text, so bean.type must be non-null for the
        // SpannableString and for length().
        titleSpanner.setSpan(bean.is_pay ? new StyleSpan(Typeface.BOLD) : new StyleSpan(Typeface.NORMAL), 0, bean.type.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(titleSpanner);
        tvTitle.setTextColor(bean.is_pay ? AppContext.getContext().getResources().getColor(R.color.text_color_333333) : AppContext.getContext().getResources().getColor(R.color.text_color_666666));
        //账单周期
        if (!StringUtils.isBlank(bean.start_date) && !StringUtils.isBlank(bean.end_date)) {
            tvPeroid.setVisibility(View.VISIBLE);
            tvPeroid.setText(String.format(AppContext.getContext().getString(R.string.bill_living_period), bean.start_date, bean.end_date));
        } else {
            tvPeroid.setVisibility(View.GONE);
        }
        //应付日期
        if (!StringUtils.isBlank(bean.should_date)) {
            tvDateToPay.setVisibility(View.VISIBLE);
            tvDateToPay.setText(String.format(AppContext.getContext().getString(R.string.bill_rent_date_to_pay), bean.should_date));
        } else {
            tvDateToPay.setVisibility(View.GONE);
        }
        //费用
        if (!StringUtils.isBlank(bean.should_money)) {
            tvMoney.setVisibility(View.VISIBLE);
            // Both branches format the same should_money value and differ only in the string
            // resource.
            if (bean.is_pay) {
                tvMoney.setText(String.format(AppContext.getContext().getString(R.string.bill_rent_price_to_pay), bean.should_money));
            } else {
                tvMoney.setText(String.format(AppContext.getContext().getString(R.string.bill_rent_price_real_pay), bean.should_money));
            }
        } else {
            tvMoney.setVisibility(View.GONE);
        }
        //账单状态
        tvStatus.setText(bean.status);
        tvStatus.setTextColor(bean.is_pay ? AppContext.getContext().getResources().getColor(R.color.text_remind_color) : AppContext.getContext().getResources().getColor(R.color.text_color_666666));
        //去支付
        toPay.setVisibility(bean.is_pay ? View.VISIBLE : View.GONE);
        toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toPayListener != null) {
                    toPayListener.onToPayClick(bean);
                }
            }
        });
    }

    /**
     * Despite its name, this sets the pay-button listener, which is the same field as
     * toPayListener.
     */
    public void setOnItemClickListener(OnToPayClickListener toPayListener) {
        this.toPayListener = toPayListener;
    }

    public interface OnToPayClickListener {
        public void onToPayClick(BillBean.BillItemBean bean);
    }
}
