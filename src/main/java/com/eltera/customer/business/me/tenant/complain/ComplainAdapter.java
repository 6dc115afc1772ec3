/*
 * Sizes and fills the image tiles of the complaint-and-service grid: each new holder's image gets
 * a fixed width and height from the screen width, and each bind only swaps in the item's drawable.
 */
package com.eltera.customer.business.me.tenant.complain;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class ComplainAdapter extends BaseRecyclerAdapter<TenantComplainBean> {
    public ComplainAdapter(List<TenantComplainBean> dataList) {
        super(dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tenant_complain;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        // Two tiles share the screen width left after two 16 dp edges and one 10 dp gap, which
        // matches the divider in TenantComplainCell. For example, 1080 px at density 3 gives (1080
        // - 96 - 30) / 2 = 477 px.
        int imgWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(16.0F) * 2 - ScreenUtils.dp2px(10.0F)) / 2;
        ImageView ivComplain = holder.getView(R.id.iv_complain);
        ViewGroup.LayoutParams layoutParams = ivComplain.getLayoutParams();
        layoutParams.width = imgWidth;
        // The height keeps a 16:9 ratio with integer division, so 477 px wide gives 4293 / 16 =
        // 268 px.
        layoutParams.height = (imgWidth * 9) / 16;
        ivComplain.setLayoutParams(layoutParams);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, TenantComplainBean data) {
        ImageView ivComplain = holder.getView(R.id.iv_complain);
        ivComplain.setImageResource(data.imgResId);
    }
}
