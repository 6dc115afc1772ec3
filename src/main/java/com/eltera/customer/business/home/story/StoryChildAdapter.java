/*
 * Renders each story item as a row with an image sized to a fraction of the screen width, a title
 * and a subtitle, and reports taps through one listener that the owning holder sets. The base
 * adapter calls initViewHolder once per created holder to fix the image width, then calls
 * convertItem for each bound position to fill the views and attach a click handler for that item.
 */
package com.eltera.customer.business.home.story;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageOptions;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Story列表单项适配器
 */
public class StoryChildAdapter extends BaseRecyclerAdapter<HomeDataBean.HomeDataChildBean> {
    /**
     * Optional tap callback; it stays null until setOnItemClickListener is called, and taps are
     * ignored while it is null.
     */
    private OnStoryClickListener listener;
    public StoryChildAdapter(List<HomeDataBean.HomeDataChildBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_story_child;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        SimpleDraweeView sdv_story = (SimpleDraweeView) holder.getView(R.id.sdv_story);
        // Multiplying before dividing keeps integer precision: on a 1080-pixel-wide screen, 1080 *
        // 234 = 252720, and 252720 / 750 = 336 pixels. Only the width is set here; the height
        // comes from the layout.
        int width = ScreenUtils.getScreenWidth() * 234/750;
        ViewGroup.LayoutParams layoutParams = sdv_story.getLayoutParams();
        layoutParams.width = width;
        sdv_story.setLayoutParams(layoutParams);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, final HomeDataBean.HomeDataChildBean bean) {
        SimpleDraweeView sdv_story = (SimpleDraweeView) holder.getView(R.id.sdv_story);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        // The placeholder shows until the URL's image loads, and FIT_XY stretches the image to the
        // fixed width without keeping its aspect ratio.
        ImageLoader.display((ImageOptions.fromUrl(bean.img)).scaleType(ScalingUtils.ScaleType.FIT_XY).placeholder(R.drawable.placeholder_home_rent_room), sdv_story);
        tv_title.setText(bean.title);
        tv_content.setText(bean.subtitle);

        // A new listener is attached on every bind, so the captured bean always matches the row's
        // current position after reuse. The listener field is read at tap time, so setting it
        // after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(bean);
            }
        });
    }

    public void setOnItemClickListener(OnStoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnStoryClickListener {
        void onItemClick(HomeDataBean.HomeDataChildBean child);
    }
}
