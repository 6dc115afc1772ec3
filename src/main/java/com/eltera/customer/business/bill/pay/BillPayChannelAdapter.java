/*
 * Binds a list of BillPayChannelBean items to rows that show a check mark, an icon loaded from a
 * URI and the pay type text. A tap on any row is forwarded to one registered listener. The adapter
 * never changes the checked flags itself, so the listener's owner must update the beans and
 * refresh the list before a new selection shows.
 */
package com.eltera.customer.business.bill.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.bill.pay.bean.BillPayChannelBean;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BillPayChannelAdapter extends BaseRecyclerAdapter<BillPayChannelBean> {

    private OnChannelClickListener listener;

    public BillPayChannelAdapter(List<BillPayChannelBean> mData) {
        super(mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pay_method;
    }

    @Override
    protected void initViewHolder(BaseViewHolder viewHolder) {

    }

    @Override
    protected void convertItem(BaseViewHolder viewHolder, int position, final BillPayChannelBean item) {
        ImageView checkIcon = (ImageView) viewHolder.getView(R.id.iv_check);
        SimpleDraweeView payMethodIcon = (SimpleDraweeView) viewHolder.getView(R.id.iv_payMethod);
        TextView payMethodText = (TextView) viewHolder.getView(R.id.tv_payMethod);
        checkIcon.setSelected(item.checked);
        payMethodIcon.setImageURI(item.icon);
        payMethodText.setText(item.pay_type);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChannelClick(item);
                }
            }
        });
    }

    public void setListener(OnChannelClickListener listener) {
        this.listener = listener;
    }

    public interface OnChannelClickListener {
        void onChannelClick(BillPayChannelBean channels);
    }
}
