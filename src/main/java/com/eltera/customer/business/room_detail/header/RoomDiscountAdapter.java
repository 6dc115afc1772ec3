/*
 * Builds one row per room promotion for a linear list layout: a bordered title badge, a
 * description, an arrow for rows with a link, and a divider. Each createItemView call inflates a
 * new row, styles the badge from the promotion's hex color strings, and opens the promotion's URL
 * through the customer router when the row is tapped.
 */
package com.eltera.customer.business.room_detail.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.linearlistlayout.LinearListLayoutAdapter;

import java.util.List;

public class RoomDiscountAdapter extends LinearListLayoutAdapter<RoomBean.PromotionBean> {
    public RoomDiscountAdapter(Context context, List<RoomBean.PromotionBean> datas) {
        super(context, datas);
    }


    @Override
    protected View createItemView(final int position) {
        // The row is inflated with no parent, so the item layout's root layout attributes are not
        // resolved against a container here.
        View view = getLayoutInflater().inflate(R.layout.item_room_detail_discount, null);
        LinearLayout llDiscount = (LinearLayout) view.findViewById(R.id.ll_discount);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        View divider = view.findViewById(R.id.divider);

        final RoomBean.PromotionBean data = getItem(position);
        if (data != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);
            gradientDrawable.setCornerRadius(ScreenUtils.dp2px(2.0F));
            // bg_color and font_color hold hex digits without the leading '#'. Color.parseColor
            // throws on anything it cannot read, and the catch keeps a bad color from stopping the
            // row. If bg_color fails, the badge gets no background at all. If only font_color
            // fails, the border is kept but the text keeps its default color.
            try {
                gradientDrawable.setStroke(ScreenUtils.dp2px(0.8f), Color.parseColor("#" + data.bg_color));
                tvTitle.setBackgroundDrawable(gradientDrawable);
                tvTitle.setTextColor(Color.parseColor("#" + data.font_color));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvTitle.setText(data.promotion_title);
            tvContent.setText(data.promotion_desc);
            // The arrow appears only when the promotion has a link to open.
            ivArrow.setVisibility(StringUtils.isBlank(data.promotion_url) ? View.GONE : View.VISIBLE);
        }
        // No divider below the last item
        divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        // position is final so that each row's listener reads its own promotion at tap time.
        llDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerRouter.openUrl(context, getItem(position).promotion_url, "");
            }
        });
        return view;
    }
}
