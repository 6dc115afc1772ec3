/*
 * Header view for the room detail screen: a 4:3 photo banner with a page counter and a 3D entry,
 * followed by distance, name, rooms/floor/area, a price block, tags and a discount list. The
 * constructor inflates and binds the layout. bindData(RoomBean) then fills every part from one
 * bean and stores it in roomBean. The click handler and the banner page listener read that field
 * when they fire, so they act on the most recently bound bean and ignore events while it is null.
 */
package com.eltera.customer.business.room_detail.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.business.web.WebParams;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.PhoneUtil;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.linearlistlayout.LinearListLayout;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <br>类描述:房间详情header
 */
public class RoomDetailHeaderCell extends FrameLayout {

    /**
     * Context from the constructor, kept for string lookups, inflation, routing and analytics in
     * the handlers.
     */
    private Context context;
    /**
     * Bean from the latest bindData call; null before the first call or after a call with null.
     */
    private RoomBean roomBean;

    @BindView(R.id.sib_banner)
    RoomDetailBanner mSibBanner;
    @BindView(R.id.iv_3d)
    ImageView mIv3d;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_current_banner_page)
    TextView mTvCurrentBannerPage;
    @BindView(R.id.tv_call)
    TextView mTvCall;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_floor_area)
    TextView mTvFloorArea;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_priceUnit)
    TextView mTvPriceUnit;
    @BindView(R.id.tv_payment)
    TextView mTvPayment;
    @BindView(R.id.flowLayout_tags)
    TagFlowLayout mFlowLayoutTags;
    @BindView(R.id.linearList_discount)
    LinearListLayout mListDiscount;

    //优惠信息
    @BindView(R.id.ll_promotion)
    LinearLayout mLlPromotion;
    @BindView(R.id.tv_promotion_title)
    TextView mTvPromotionTitle;
    @BindView(R.id.tv_promotion_price)
    TextView mTvPromotionPrice;
    @BindView(R.id.tv_promotion_priceUnit)
    TextView mTvPromotionPriceUnit;
    @BindView(R.id.tv_promotion_priceOrigin)
    TextView mTvPromotionPriceOrigin;
    private View rootView;

    public RoomDetailHeaderCell(@NonNull Context context) {
        this(context, null);
    }

    public RoomDetailHeaderCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomDetailHeaderCell(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout to this cell and returns the cell
        // itself, so the views are resolved within it.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_room_detail_header, this, true);
        ButterKnife.bind(this, rootView);

        // initView uses the bound fields, so it must come after ButterKnife.bind.
        initView(context);
    }

    private void initView(@NonNull Context context) {
        this.context = context;
        // The placeholder background fills the banner area before any photo is shown.
        mSibBanner.setBackgroundResource(R.drawable.placeholder_home_banner);
        // The listener keeps the page counter and the 3D icon in step with the visible page.
        mSibBanner.addOnPageChangeListener(pageChangeListener);

        //设置布局结构为4:3
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSibBanner.getLayoutParams();
        // Full screen width, with the height three quarters of it: 1080 px wide gives 1080 * 3 / 4
        // = 810 px high. The cast assumes the banner sits in a RelativeLayout.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenWidth() * 3 / 4;
        mSibBanner.setLayoutParams(layoutParams);
    }


    @SuppressLint("SetTextI18n")
    public void bindData(RoomBean roomBean) {
        // Stored before the null check, so a null bean also makes the click handlers and page
        // listener do nothing, while the views keep whatever the previous call showed.
        this.roomBean = roomBean;

        if (this.roomBean == null) {
            return;
        }

        if (this.roomBean.detail_pic != null && this.roomBean.detail_pic.size() > 0) {
            //加载图片
            try {
                // Any exception from setting the source or starting the scroll is printed and
                // swallowed, so the rest of the header is still bound and the click listener is
                // still set.
                mSibBanner.setSource(this.roomBean.detail_pic).startScroll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSibBanner.setOnItemClickL(null);
            // The listener reads roomBean at click time. It opens the photo viewer on all detail
            // pictures, starting at the tapped position, and logs that picture's URL.
            mSibBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    RoomBean current = RoomDetailHeaderCell.this.roomBean;
                    if (current.detail_pic != null && current.detail_pic.size() > 0) {
                        CustomerRouter.openPhotoView(context, current.detail_pic, position);

                        //点击详情大图
                        Map<String, String> map = new HashMap<>();
                        map.put("url", current.detail_pic.get(position));  //当前图片url
                        AnalyticsHelper.getInstance().onEventWithParams(context, "room_detail_banner", map);
                    }
                }
            });
        }

        //控制3D入口
        mIv3d.setVisibility(roomBean.has_3d ? VISIBLE : GONE);


        //控制距离
        if (StringUtils.isEmpty(roomBean.nearest_subway_title)) {
            mTvDistance.setVisibility(GONE);
        } else {
            mTvDistance.setVisibility(VISIBLE);
            mTvDistance.setText(roomBean.nearest_subway_title);
        }

        //图片页码
        if (roomBean.detail_pic != null) {
            // The counter starts at page 1 of the picture count, passing 1 and 5 for five
            // pictures; later pages are set by the page listener.
            mTvCurrentBannerPage.setText(String.format(context.getString(R.string.room_detail_banner_page), 1, roomBean.detail_pic.size()));
        }

        //房间标题
        mTvName.setText(roomBean.name);

        //电话
        if (!StringUtils.isEmpty(roomBean.order_phone)) {
            // The call entry is only made visible here, when order_phone is set; the click handler
            // checks the number again before dialing.
            mTvCall.setVisibility(VISIBLE);
        }

        //几室x厅 N层 面积x㎡
        mTvFloorArea.setText(String.format(context.getString(R.string.room_detail_header_area_floor),
                String.valueOf(roomBean.bedroom_num), String.valueOf(roomBean.parlor), String.valueOf(roomBean.floor_num), roomBean.area));

        //显示价格
        if (roomBean.can_appointment) {
            //显示且可以约看
            mLlPrice.setVisibility(VISIBLE);
            // A non-empty promotion price hides the normal row and shows the promotion row.
            // Otherwise the normal row shows the price, and the unit with the payment type in
            // parentheses.
            if (roomBean.promotion_info != null && !StringUtils.isEmpty(roomBean.promotion_info.promotion_price)) {
                mLlNormal.setVisibility(GONE);
                mLlPromotion.setVisibility(VISIBLE);

                mTvPromotionTitle.setText(roomBean.promotion_info.promotion_price_title);
                mTvPromotionPrice.setText(roomBean.promotion_info.promotion_price);
                mTvPromotionPriceUnit.setText(roomBean.price_unit);

                //原价
                mTvPromotionPriceOrigin.setText(roomBean.price + roomBean.price_unit);
                // The original price is struck through: price 3000 with unit /mo shows as 3000/mo
                // crossed out. Anti-alias and dither are set on the same paint.
                Paint paint = mTvPromotionPriceOrigin.getPaint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setStrikeThruText(true);
            } else {
                //常规价格
                mTvPrice.setText(roomBean.price);
                // Two spaces separate unit and payment type: unit /mo and type quarterly give "/mo
                // (quarterly)".
                mTvPriceUnit.setText(roomBean.price_unit + "  (" + roomBean.payment_type + ")");
            }

            //付款方式
            mTvPayment.setVisibility(StringUtils.isEmpty(roomBean.payment_type_url) ? GONE : VISIBLE);
        } else {
            // Rooms that cannot be booked for a viewing hide the whole price block.
            mLlPrice.setVisibility(GONE);
        }

        //标签列表
        if (roomBean.list_tags != null && roomBean.list_tags.size() > 0) {
            // Tags show only when list_tags has entries. Each tag is inflated from the tag layout
            // and labelled from the stored bean's list_tags at its position.
            mFlowLayoutTags.setVisibility(VISIBLE);
            mFlowLayoutTags.setAdapter(new TagAdapter(roomBean.list_tags) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return createTagView(parent, position, (String) o);
                }

                public View createTagView(FlowLayout parent, int position, String title) {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_room_detail_tag, mFlowLayoutTags, false);
                    textView.setText(RoomDetailHeaderCell.this.roomBean.list_tags.get(position));

                    return textView;
                }
            });
        }

        //优惠折扣
        //需要房间可约看时才能显示
        if (roomBean.can_appointment && roomBean.promotion_info != null) {
            // The discount list needs both a bookable room and promotion info. It holds that
            // single promotion, wrapped in a list for RoomDiscountAdapter.
            mListDiscount.setVisibility(VISIBLE);
            List<RoomBean.PromotionBean> list = new ArrayList<>();
            list.add(roomBean.promotion_info);
            mListDiscount.setAdapter(new RoomDiscountAdapter(context, list));
        } else {
            mListDiscount.setVisibility(GONE);
        }
    }

    /**
     * Shared click handler for the 3D icon, the call entry and the payment link. Each case does
     * nothing unless a bean is bound and its URL or number is non-empty.
     */
    @OnClick({R.id.iv_3d, R.id.tv_call, R.id.tv_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_3d:
                if (roomBean != null && !StringUtils.isEmpty(roomBean.panorama_url)) {
                    // The panorama opens full screen in the in-app web page, with the share button
                    // and toolbar hidden, and its URL is then logged with the 3D event.
                    WebParams params = new WebParams.WebParamsBuilder(roomBean.panorama_url)
                            .setShowShare(false)
                            .setShowToolBar(false)
                            .setFullScreen(true)
                            .build();
                    CustomerRouter.openWeb(context, params);

                    Map<String, String> map = new HashMap<>();
                    map.put("url", roomBean.panorama_url);
                    AnalyticsHelper.getInstance().onEventWithParams(context, "room_detail_3D", map);
                }
                break;
            case R.id.tv_call:
                if (roomBean != null && !StringUtils.isEmpty(roomBean.order_phone)) {
                    // The call is recorded both by the analytics helper and through
                    // ApiRequester.logEvent.
                    PhoneUtil.call(context, roomBean.order_phone);
                    AnalyticsHelper.getInstance().onEvent(context, "room_detail_call_top");
                    ApiRequester.logEvent("room_detail_call_top");
                }
                break;
            case R.id.tv_payment:
                if (roomBean != null && !StringUtils.isEmpty(roomBean.payment_type_url)) {
                    CustomerRouter.openUrl(context, roomBean.payment_type_url, "");
                    AnalyticsHelper.getInstance().onEvent(context, "room_detail_payment_method");
                }
                break;
        }
    }


    /**
     * Page listener added in initView; only onPageSelected does any work.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // While a bean is bound, the 3D icon (if the room has one) shows only on the first
            // page. The counter shows position + 1: selecting index 2 of five pictures passes 3
            // and 5 to the format string.
            if (roomBean != null) {
                if (roomBean.has_3d) {
                    mIv3d.setVisibility(position == 0 ? VISIBLE : GONE);
                }

                mTvCurrentBannerPage.setText(String.format(context.getString(R.string.room_detail_banner_page), position + 1, roomBean.detail_pic.size()));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
