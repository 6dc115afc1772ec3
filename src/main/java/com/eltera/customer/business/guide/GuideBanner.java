/*
 * Banner of drawable resource ids used by the guide. Each page is inflated from item_guide_banner
 * with a background image sized from the screen width. Only the last page shows a jump text, whose
 * click is handed to the listener set through setOnJumpClickL.
 */
package com.eltera.customer.business.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ScreenUtils;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class GuideBanner extends BaseIndicatorBanner<Integer, GuideBanner> {

    private OnJumpClickListener jumpClickListener;

    public GuideBanner(Context context) {
        this(context, null, 0);
    }

    public GuideBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBarShowWhenLast(false);
    }

    @Override
    public View onCreateItemView(int position) {
        View view = View.inflate(mContext, R.layout.item_guide_banner, null);
        ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
        TextView tv_jump = (TextView) view.findViewById(R.id.tv_jump);

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
        // Image width is 835/1080 of the screen and height keeps a 1325:835 ratio, using integer
        // division; a 1080-pixel screen gives 835 by 1325, a 720-pixel screen gives 556 by 882.
        int actualWidth = ScreenUtils.getScreenWidth() * 835 / 1080;
        int actualHeight = actualWidth * 1325 / 835;
        params.width = actualWidth;
        params.height = actualHeight;
        iv_bg.setLayoutParams(params);

        Integer imageRes = mDatas.get(position);

        // The jump text appears only at the final position; with three images that is position 2.
        tv_jump.setVisibility(position == mDatas.size() - 1 ? View.VISIBLE : View.GONE);
        iv_bg.setImageResource(imageRes);

        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after pages are created;
                // with none set, the click does nothing.
                if (jumpClickListener != null)
                    jumpClickListener.onJumpClick();
            }
        });

        return view;
    }

    //跳转按钮点击监听
    public void setOnJumpClickL(OnJumpClickListener listener) {
        this.jumpClickListener = listener;
    }

    public interface OnJumpClickListener {
        void onJumpClick();
    }

}
