/*
 * Renders each BankCardBean as a card row: the row height is fixed once per view holder from the
 * screen width, and each bind loads the background and icon images and fills the bank name and
 * masked number.
 */
package com.eltera.customer.business.wallet.card;

import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BankCardAdapter extends BaseRecyclerAdapter<BankCardBean> {
    public BankCardAdapter(List<BankCardBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_bank_card;
    }

    @Override
    protected void initViewHolder(BaseViewHolder baseViewHolder) {
        // The height is one third of the screen width less 16dp on each side; e.g. a 1080px screen
        // at 3px per dp gives 1080 - 96 = 984, and 984 * 5 / 15 = 328px, with integer division
        // dropping any remainder.
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16) * 2;
        ViewGroup.LayoutParams params = baseViewHolder.itemView.getLayoutParams();
        params.height = width * 5 / 15;
        baseViewHolder.itemView.setLayoutParams(params);
    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, int i, BankCardBean bankCard) {

        SimpleDraweeView sdvBankCardBg = (SimpleDraweeView) baseViewHolder.getView(R.id.sdv_bank_card_bg);
        SimpleDraweeView sdvBankCardIcon = (SimpleDraweeView) baseViewHolder.getView(R.id.sdv_bank_card_icon);
        TextView tvBankName = (TextView) baseViewHolder.getView(R.id.tv_bank_name);
        TextView tvBankCardType = (TextView) baseViewHolder.getView(R.id.tv_bank_card_type);
        TextView tvBankCardNumber = (TextView) baseViewHolder.getView(R.id.tv_bank_card_number);

        // The background goes through ImageLoader, while the icon uses the view's own setImageURI.
        ImageLoader.load(bankCard.bg_image, sdvBankCardBg);
        sdvBankCardIcon.setImageURI(bankCard.img);

        tvBankName.setText(bankCard.bank_name);
        // The card number is shown as returned by StringUtils.maskBankCard, not in full.
        tvBankCardNumber.setText(StringUtils.maskBankCard(bankCard.card_number));
    }
}
