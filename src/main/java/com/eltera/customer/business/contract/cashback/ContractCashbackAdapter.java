/*
 * Binds each cashback remittance to a row: period number, a colored status pill, short date,
 * amount, paid or due date, period range and a divider. convertItem resets the status view from
 * defaults saved on the view before binding, because rows are reused across items. Status colors
 * come from the item as hex text and are parsed at bind time.
 */
package com.eltera.customer.business.contract.cashback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 功能：租金返现列表页-列表项适配器
 */
public class ContractCashbackAdapter extends BaseRecyclerAdapter<ContractCashbackChildBean> {
  public ContractCashbackAdapter(List<ContractCashbackChildBean> data) {
    super(data);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_contract_cashback;
  }

  @Override protected void initViewHolder(BaseViewHolder holder) {}

  @SuppressLint("SetTextI18n") @Override
  protected void convertItem(BaseViewHolder holder, int position, ContractCashbackChildBean item) {
    // The ids below must all exist in item_contract_cashback or getView returns no view to cast.
    TextView tvNth = (TextView) holder.getView(R.id.tv_nth);
    TextView tvPayStatus = (TextView) holder.getView(R.id.tv_pay_status);
    TextView tvShortDate = (TextView) holder.getView(R.id.tv_shortDate);
    TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
    TextView tvDate = (TextView) holder.getView(R.id.tv_date);
    TextView tvPeriod = (TextView) holder.getView(R.id.tv_period);
    View divider = holder.getView(R.id.divider);

    // The application context is used only to read format strings.
    final Context context = AppContext.getContext();
    tvNth.setText(item.number);

    // Remember the row's initial status look once, and restore it before binding this item.
    if (tvPayStatus.getTag(R.id.tv_pay_status) == null) {
      tvPayStatus.setTag(R.id.tv_pay_status,
              new Object[] {tvPayStatus.getTextColors(), tvPayStatus.getBackground()});
    }
    // Slot 0 holds the ColorStateList and slot 1 the Drawable, keyed by the view's own id, so the
    // casts below rely on that order.
    Object[] statusDefaults = (Object[]) tvPayStatus.getTag(R.id.tv_pay_status);
    tvPayStatus.setTextColor((ColorStateList) statusDefaults[0]);
    tvPayStatus.setBackgroundDrawable((Drawable) statusDefaults[1]);
    // Without this reset, a reused row would keep the previous item's status text when this item
    // has no status.
    tvPayStatus.setText(null);

    // With a null status, the pill keeps the restored default look and stays empty.
    if (item.status != null) {
      GradientDrawable drawable = new GradientDrawable();
      try {
        // The colors are stored without '#', e.g. bgcolor "FF8800" is parsed as "#FF8800"; an
        // invalid value throws, which the catch below absorbs.
        drawable.setColor(Color.parseColor("#" + item.status.bgcolor));
        drawable.setCornerRadii(new float[] {
          25f, 25f, 25f, 25f, 25f, 25f, 25f, 0.1f, 0.1f
        });
        tvPayStatus.setBackgroundDrawable(drawable);
        // If bgcolor parses but color fails, the new background stays while the text color keeps
        // its restored default.
        tvPayStatus.setTextColor(Color.parseColor("#" + item.status.color));
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The status text is set even when color parsing failed, so the label still shows with
      // default styling.
      tvPayStatus.setText(item.status.status);
    }

    tvShortDate.setText(item.short_date);
    // The amount string is shown as given, prefixed with a space and the yuan sign, with no number
    // formatting.
    tvMoney.setText(" ¥" + item.amount);
    // A non-blank payed_date wins and uses the paid-date format; otherwise pay_date is shown with
    // the due-date format, even if it is null.
    if (!StringUtils.isBlank(item.payed_date)) {
      tvDate.setText(String.format(context.getString(R.string.contract_cashback_payed_date),
                      item.payed_date));
    } else {
      tvDate.setText(String.format(context.getString(R.string.contract_cashback_pay_date),
              item.pay_date));
    }
    tvPeriod.setText(
            String.format(context.getString(R.string.contract_cashback_period),
                    item.start_time, item.end_time));

    // Hides the divider only on the last row, e.g. with 3 items positions 0 and 1 show it and
    // position 2 does not.
    divider.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
  }
}
