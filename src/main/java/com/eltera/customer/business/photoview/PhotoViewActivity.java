/*
 * Full-screen image viewer: the injected pics list backs a pager of zoomable PhotoDraweeViews,
 * opened at the injected position, with a page label built from the 1-based index and the count
 * and kept current by a page-change listener. Each page loads its url through Fresco and, once the
 * image is decoded, resizes the view to screen width keeping the aspect ratio. The back icon
 * finishes the activity. With a null or empty list nothing is set up.
 */
package com.eltera.customer.business.photoview;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StatusBarUtils;
import com.eltera.lib.common.widget.MultiTouchViewPager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

@Route(path = "/customer/photoview")
public class PhotoViewActivity extends BaseActivity
{
    @BindView(R.id.viewPager)
    MultiTouchViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_page)
    TextView mTvPage;
    /**
     * Parsed from a serialized string extra; null when the extra or the serialization service is
     * missing, which init checks.
     */
    @Autowired(name = "pics")
    List<String> pics;
    /**
     * Index of the page shown first; 0 when the extra is absent.
     */
    @Autowired(name = "position")
    int position;

    /**
     * Added to the pager only inside init's non-empty branch, so pics is non-null whenever this
     * listener runs.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int position)
        {
            // The pager passes a 0-based index, so with 5 pics the first page is formatted with 1
            // and 5.
            mTvPage.setText(String.format(
                getString(R.string.room_detail_photoview_page),
                position + 1, pics.size()
            ));
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }
    };

    @Override
    public void getIntentExtras(@NonNull Bundle data)
    {

    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_room_photoview;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState)
    {
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);

        // A null or empty list skips all setup, leaving the pager without an adapter and the label
        // with its layout text.
        if (pics != null && pics.size() > 0) {
            mViewPager.setAdapter(new PhotoPagerAdapter(pics));
            // setCurrentItem fires onPageSelected only when the index changes, so position 0 gives
            // no callback; the label is therefore also set directly below.
            mViewPager.addOnPageChangeListener(pageChangeListener);
            mViewPager.setCurrentItem(position);
            mTvPage.setText(String.format(
                getString(R.string.room_detail_photoview_page),
                position + 1, pics.size()
            ));

        }
    }

    @Override
    protected void initPresenter()
    {

    }

    @Override
    public void doBusiness()
    {

    }

    public class PhotoPagerAdapter extends PagerAdapter
    {
        private List<String> imageUrls;

        public PhotoPagerAdapter(List<String> imageUrls)
        {
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount()
        {
            // The count follows the list given at construction; nothing in the adapter changes it.
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // The key is the page view, so removing it from the container is all the cleanup a
            // page needs.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {

            final PhotoDraweeView photoView = new PhotoDraweeView(container.getContext());
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setUri(imageUrls.get(position));
            builder.setOldController(photoView.getController());
            builder.setControllerListener(new BaseControllerListener()
            {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable)
                {
                    // Forwards to a typed helper, casting imageInfo to Fresco's ImageInfo.
                    onImageSet(id, (ImageInfo) imageInfo, animatable);
                }

                public void onImageSet(String id, ImageInfo imageInfo,
                                       Animatable animatable)
                {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo != null) {
                        // scale the image to the screen width, keeping its aspect ratio
                        int screenWidth = ScreenUtils.getScreenWidth();
                        // Example: a 1080-wide screen and a 2000x1500 image give 1080*1500/2000 =
                        // 810; multiplying before dividing keeps int precision, and a zero image
                        // width would throw ArithmeticException.
                        int imageHeight = screenWidth * imageInfo.getHeight() / imageInfo.getWidth();
                        photoView.update(screenWidth, imageHeight);
                    }
                }
            });
            photoView.setController(builder.build());

            // A failing addView is caught and printed, and the view is still returned as the page
            // key.
            try {
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photoView;
        }
    }

    /**
     * Bound to the back icon; closes the viewer.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked()
    {
        finish();
    }
}
