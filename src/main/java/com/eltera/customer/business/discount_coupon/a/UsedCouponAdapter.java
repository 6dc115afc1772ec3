/*
 * Binds coupons into rows of the used-or-expired layout and picks each row's stamp drawable from
 * the mode given at construction. The base adapter inflates the layout named by getLayoutId and
 * calls convertItem for each position; rows have no click handling. couponType is mapped to a type
 * label, where the expired-coupon adapter shows the raw string.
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

public class UsedCouponAdapter extends BaseRecyclerAdapter<DiscountCouponBean> {
    // 0 shows the expired stamp, anything else the used stamp
    private int mode = 0;

    public UsedCouponAdapter(List<DiscountCouponBean> datas, int mode) {
        super(datas);
        this.mode = mode;
    }

    /**
     * The single-argument form picks mode 0.
     */
    public UsedCouponAdapter(List<DiscountCouponBean> datas) {
        this(datas,0);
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

        // A null bean or an empty couponType leaves every view in the row unbound, the stamp
        // included.
        if (null != itemData) {
            String cashType = itemData.couponType;
            if (!TextUtils.isEmpty(cashType)) {
                String cash = itemData.amount;
                // The discount view is hidden here and the flag is shown below, before the type
                // check, because a reused holder may still carry the layout of a DISCOUNT row.
                tv_discount.setVisibility(View.GONE);
                tv_cash.setText(cash);
                tv_cash_title.setText(itemData.couponName);
                tv_cash_discription.setText(itemData.couponDescription);
                tv_cash_time.setText(itemData.startDate+" "+itemData.endDate);
                tv_cash_flag.setVisibility(View.VISIBLE);
                if (mode == 0) {
                    img_cash_selected.setBackgroundResource(R.drawable.item_icon_coupon_out_used_zhang);
                } else {
                    img_cash_selected.setBackgroundResource(R.drawable.item_icon_coupon_used_zhang);
                }
                // Matching ignores case; a type outside the three constants keeps whatever label
                // the reused view showed last.
                if(cashType.equalsIgnoreCase(UsableCouponAdapter.TYPE_CASH)){
                    tv_cash_type.setText("现金券");
                }else if(cashType.equalsIgnoreCase(UsableCouponAdapter.TYPE_VOUCHER)){
                    tv_cash_type.setText("代金卷");
                }else if(cashType.equalsIgnoreCase(UsableCouponAdapter.TYPE_DISCOUNT)){
                    tv_cash_type.setText("折扣券");
                    tv_cash_flag.setVisibility(View.GONE);
                    tv_discount.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
