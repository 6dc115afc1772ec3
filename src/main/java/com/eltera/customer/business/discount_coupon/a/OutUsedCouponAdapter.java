/*
 * Binds coupon beans into rows of the used-or-expired layout for a RecyclerView, one row per bean.
 * The base adapter inflates the layout named by getLayoutId and calls convertItem for each
 * position. Every row gets the same stamp drawable, and rows have no click handling.
 */
package com.eltera.customer.business.discount_coupon.a;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponBean;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class OutUsedCouponAdapter extends BaseRecyclerAdapter<DiscountCouponBean> {

    public OutUsedCouponAdapter(List<DiscountCouponBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_discount_coupon_used_or_out;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, DiscountCouponBean itemData) {
        TextView tv_cash_type    = (TextView) holder.getView(R.id.tv_cash_type);
        TextView tv_cash    = (TextView) holder.getView(R.id.tv_cash);
        TextView tv_cash_title    = (TextView) holder.getView(R.id.tv_cash_title);
        TextView tv_cash_flag    = (TextView) holder.getView(R.id.tv_cash_flag);
        TextView tv_cash_discription    = (TextView) holder.getView(R.id.tv_cash_discription);
        TextView tv_cash_time    = (TextView) holder.getView(R.id.tv_cash_time);
        AppCompatImageView img_cash_selected    = (AppCompatImageView) holder.getView(R.id.img_cash_selected);
        TextView tv_discount    = (TextView) holder.getView(R.id.tv_discount);

        // A null bean or an empty couponType leaves the row's views unbound.
        if (null != itemData) {
            String cashType = itemData.couponType;
            if (!TextUtils.isEmpty(cashType)) {
                String cash = itemData.amount;
                // The discount view is hidden first because holders are reused; only the DISCOUNT
                // branch below shows it again.
                tv_discount.setVisibility(View.GONE);
                tv_cash.setText(cash);
                // The raw couponType string is shown here, for example "CASH", not a translated
                // label.
                tv_cash_type.setText(cashType);
                tv_cash_title.setText(itemData.couponName);
                tv_cash_discription.setText(itemData.couponDescription);
                // Start and end dates are joined with one space; string concatenation turns a null
                // date into the text "null".
                tv_cash_time.setText(itemData.startDate+" "+itemData.endDate);
                img_cash_selected.setBackgroundResource(R.drawable.item_icon_coupon_out_used_zhang);
                // The comparison ignores case, so a type of "discount" also swaps the flag view
                // for the discount view.
                if(cashType.equalsIgnoreCase(UsableCouponAdapter.TYPE_DISCOUNT)){
                    tv_cash_flag.setVisibility(View.GONE);
                    tv_discount.setVisibility(View.VISIBLE);
                }else{
                    tv_cash_flag.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
