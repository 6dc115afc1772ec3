/*
 * Fills each MessageListBean row with an icon, an unread badge, the type label and, when present,
 * the nested message's date and content. Clicks go to the single OnItemClickListener, which
 * MessageActivity sets to itself to open the detail page.
 */
package com.eltera.customer.business.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter<MessageListBean> {

    private OnItemClickListener listener;

    public MessageAdapter(List<MessageListBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_message;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, MessageListBean bean) {
        SimpleDraweeView iv_type = holder.getView(R.id.iv_type);
        ImageView iv_badge = holder.getView(R.id.iv_badge);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_content = holder.getView(R.id.tv_content);
        iv_type.setImageURI(bean.icon);
        // The badge shows only on unread rows. GONE hides it so it takes no space.
        iv_badge.setVisibility(bean.is_read ? View.GONE : View.VISIBLE);
        tv_type.setText(bean.type);
        // A row without a nested message leaves the date and content text untouched.
        if (bean.message != null) {
            tv_date.setText(bean.message.created_at);
            tv_content.setText(bean.message.content);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time; without one, clicks do nothing.
                if (listener != null) {
                    listener.onMessageItemClick(bean);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onMessageItemClick(MessageListBean bean);
    }
}
