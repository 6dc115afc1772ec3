/*
 * Recycler adapter for message rows: for each MessageItemBean it fills date, title and content,
 * greys the title when the item is read, shows an arrow when the item has a url, and forwards row
 * taps to one OnItemClickListener.
 */
package com.eltera.customer.business.message.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.message.MessageItemBean;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class MessageDetailAdapter extends BaseRecyclerAdapter<MessageItemBean>
{
    /**
     * Only one listener is kept; setting another replaces it, and taps are ignored while it is
     * null.
     */
    private OnItemClickListener listener;

    public MessageDetailAdapter(List<MessageItemBean> data)
    {
        super(data);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.item_message_detail;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder)
    {
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, final MessageItemBean item)
    {
        TextView tvSend = (TextView) holder.getView(R.id.tv_date);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        ImageView ivRight = (ImageView) holder.getView(R.id.iv_arrow_right);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);

        tvSend.setText(item.created_at);
        tvTitle.setText(item.title);
        // Read items use the 999999 colour and unread ones the 333333 colour, so flipping is_read
        // and notifying the adapter is enough to restyle a row.
        tvTitle.setTextColor(item.is_read
            ? holder.itemView.getContext().getResources().getColor(R.color.text_color_999999)
            : holder.itemView.getContext().getResources().getColor(R.color.text_color_333333)
        );
        tvContent.setText(item.content);

        // Visibility is set in both branches because holders are reused; otherwise a row without a
        // url could keep the arrow from an earlier item.
        if (StringUtils.isBlank(item.url)) {
            ivRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.VISIBLE);
        }

        // Each bind replaces the row's click listener, so a reused holder always reports the item
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Implemented by MessageDetailActivity, which receives the tapped row's bean.
     */
    public interface OnItemClickListener
    {
        void onItemClick(MessageItemBean bean);
    }

}
