/*
 * Binds rent bill items into list rows and reports taps on a row's pay button to a listener.
 * convertItem fills in the title, billing period, due date, amount and status, and hides any line
 * whose source field is blank. The is_pay flag picks the amount wording, the status colour and
 * whether the pay button shows. The listener is read only when the button is tapped, so it can be
 * set after the adapter is attached.
 */
package com.eltera.customer.business.bill.rent;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.bill.BillBean;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class RentBillAdapter extends BaseRecyclerAdapter<BillBean.BillItemBean> {

    public RentBillAdapter(List<BillBean.BillItemBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bill;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    /**
     * Runs on every bind of a recycled row, so each line sets its visibility on both branches.
     * Without that, a previous item's text or visibility would show through.
     */
    @Override
    protected void convertItem(final BaseViewHolder holder, int position, final BillBean.BillItemBean item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPeriod = holder.getView(R.id.tv_period);
        TextView tvDateToPay = holder.getView(R.id.tv_date_to_pay);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvMoneyDesc = holder.getView(R.id.tv_money_desc);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvToPayClick = holder.getView(R.id.tv_toPay);

        tvTitle.setText(String.format(AppContext.getContext().getString(R.string.bill_rent_nth), item.nth));

        // The period line needs both dates. If either is blank, the whole line is hidden instead
        // of showing a half-filled range.
        if(!StringUtils.isBlank(item.start_date) && !StringUtils.isBlank(item.end_date)) {
            tvPeriod.setVisibility(View.VISIBLE);
            tvPeriod.setText(String.format(AppContext.getContext().getString(R.string.bill_rent_period), item.start_date, item.end_date));
        } else {
            tvPeriod.setVisibility(View.GONE);
        }

        if(!StringUtils.isBlank(item.should_date)) {
            tvDateToPay.setVisibility(View.VISIBLE);
            tvDateToPay.setText(String.format(AppContext.getContext().getString(R.string.bill_rent_date_to_pay), item.should_date));
        } else {
            tvDateToPay.setVisibility(View.GONE);
        }

        if(!StringUtils.isBlank(item.should_money)) {
            tvMoney.setVisibility(View.VISIBLE);
            // is_pay true selects the bill_rent_price_to_pay wording and false selects
            // bill_rent_price_real_pay. Both format the same should_money value.
            if(item.is_pay) {
                tvMoney.setText(String.format(AppContext.getContext().getString(R.string.bill_rent_price_to_pay), item.should_money));
            } else {
                tvMoney.setText(String.format(AppContext.getContext().getString(R.string.bill_rent_price_real_pay), item.should_money));
            }
        } else {
            tvMoney.setVisibility(View.GONE);
        }

        //通过 is_pay 字段来设置按钮显示隐藏，文案颜色
        tvStatus.setText(item.status);
        // The same is_pay flag drives colour and button. True uses text_remind_color and shows the
        // pay button; false uses text_color_666666 and hides it.
        tvStatus.setTextColor(item.is_pay ? AppContext.getContext().getResources().getColor(R.color.text_remind_color) : AppContext.getContext().getResources().getColor(R.color.text_color_666666));
        tvToPayClick.setVisibility(item.is_pay ? View.VISIBLE : View.GONE);
        // A fresh listener is attached on each bind, so a tap reports the item bound to this row
        // now, not one the view held before it was recycled.
        tvToPayClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToPayClick(item);
                }
            }
        });
    }

    /**
     * Public and possibly null; the click handler checks it at tap time.
     */
    public RentBillAdapter.OnToPayClickListener listener;

    /**
     * Despite its name, this sets the pay-button listener, which is the only callback the adapter
     * reports.
     */
    public void setOnItemClickListener(RentBillAdapter.OnToPayClickListener listener) {
        this.listener = listener;
    }

    public interface OnToPayClickListener {
        void onToPayClick(BillBean.BillItemBean billItem);
    }
}
