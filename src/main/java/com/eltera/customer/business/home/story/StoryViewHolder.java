/*
 * Binds a home-page story section: a header that shows either an image or a text title, a
 * description, and a vertical list of story items fed to one StoryChildAdapter. The constructor
 * finds the views, hides both dividers, sizes the header image and routes item taps to open the
 * item URL and send an analytics event tagged with the cached city name. bind then shows the
 * dividers and pushes the section's child list into that adapter. A null section, or one with no
 * children, leaves the dividers hidden and the list unchanged.
 */
package com.eltera.customer.business.home.story;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.customer.business.util.BindingViewHolder;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageOptions;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页故事区ViewHolder
 */
public class StoryViewHolder extends BindingViewHolder<HomeDataBean> {

    private Context context;
    private StoryChildAdapter adapter;

    private View topDivider;
    private View bottomDivider;
    private SimpleDraweeView storyImage;
    private TextView titleText;
    private TextView descText;
    private LoadMoreRecyclerView storyRecycler;

    public StoryViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        // Both dividers start hidden, and only bind shows them, once there is at least one child
        // item.
        topDivider = itemView.findViewById(R.id.divider0);
        topDivider.setVisibility(View.GONE);
        bottomDivider = itemView.findViewById(R.id.divider1);
        bottomDivider.setVisibility(View.GONE);
        storyImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_story);
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
        descText = (TextView) itemView.findViewById(R.id.tv_desc);
        storyRecycler = (LoadMoreRecyclerView) itemView.findViewById(R.id.rv_story);

        // On a 1080-pixel-wide screen the width is 1080 * 168 / 750 = 241 pixels after integer
        // division.
        int width = ScreenUtils.getScreenWidth() * 168/750;
        // The cast requires the header image's parent to be a RelativeLayout; any other parent
        // type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) storyImage.getLayoutParams();
        layoutParams.width = width;
        // The height keeps the 168:48 ratio from the width: with a width of 241, 241 * 48 / 168 =
        // 68 pixels.
        layoutParams.height = width * 48/168; // 图片宽高比例为168:48
        storyImage.setLayoutParams(layoutParams);

        storyRecycler.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        // A single adapter is created here with an empty list and reused by every later bind,
        // which only swaps its data.
        adapter = new StoryChildAdapter(new ArrayList<HomeDataBean.HomeDataChildBean>());
        storyRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new StoryChildAdapter.OnStoryClickListener() {
            @Override
            public void onItemClick(HomeDataBean.HomeDataChildBean bean) {
                // Tapping an item opens its URL through the router, passing the item title along
                // with it.
                CustomerRouter.openUrl(context, bean.url, bean.title);

                // 埋点
                Map<String, String> map = new HashMap<String, String>();
                // The parameter value joins the cached city name and the item title with an
                // underscore, so a city "A" and a title "B" give "A_B".
                map.put("city_story", CityPrefs.getCachedCityName() + "_" + bean.title);
                AnalyticsHelper.getInstance().onEventWithParams(context, "story", map);
            }
        });
    }

    /**
     * The view is inflated against the parent so it gets the parent's layout params, but it is not
     * attached, because the RecyclerView attaches it.
     */
    public static StoryViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_story, parent, false);
        return new StoryViewHolder(view);
    }

    @Override
    public void bind(HomeDataBean data) {
        // Returns before touching any view, so a holder bound with missing data keeps whatever it
        // showed before.
        if (data == null || data.data == null || data.data.isEmpty()) {
            return;
        }

        topDivider.setVisibility(View.VISIBLE);
        bottomDivider.setVisibility(View.VISIBLE);

        // A non-blank section image replaces the text title: the image is loaded at its original
        // URL. Otherwise the title text is made visible and filled.
        if (!StringUtils.isBlank(data.model_img_url)) {
            // 有业务图片时使用业务图片
            storyImage.setVisibility(View.VISIBLE);
            ImageLoader.display((ImageOptions.fromOriginalUrl(data.model_img_url)).scaleType(ScalingUtils.ScaleType.FIT_XY), storyImage);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(data.title);
        }

        descText.setText(data.subtitle);
        // Replaces the adapter's list and then refreshes all rows, because the whole child list
        // can change between binds.
        adapter.setData(data.data);
        adapter.notifyDataSetChanged();
    }
}
