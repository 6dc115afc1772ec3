/*
 * Binds favorite rooms into list rows and keeps a multi-select state for edit mode. The selection
 * lives in two maps keyed by adapter position: checkedPositions sets each row's checkbox when the
 * row is bound again, and selectedIds holds the room ids that getSelectedIds returns.
 * selectAllFlag and deselectAllFlag make convertItem force rows checked or unchecked as they are
 * bound. setEditMode, toggleSelectAll, deselectAll and exitEditMode reset these fields and call
 * notifyDataSetChanged so the visible rows are bound again. In edit mode a row click toggles its
 * checkbox; outside edit mode it goes to the item listener.
 */
package com.eltera.customer.business.favorite;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageRequestBuilder;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoriteListAdapter extends BaseRecyclerAdapter<RoomBean> {
    private boolean selectAllFlag = false; // 全选标志
    private boolean deselectAllFlag = false; // 取消全选标志

    private boolean editMode = false; // 是否为编辑状态

    /**
     * Keyed by position rather than room id, so an entry refers to whatever row sits at that
     * position.
     */
    private ArrayMap<Integer, String> selectedIds = new ArrayMap<>(); // 被选中的房源ID
    private ArrayMap<Integer, Boolean> checkedPositions = new ArrayMap<>(); // 被选中的位置

    public FavoriteListAdapter(List<RoomBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_favorite_list;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
    }

    @Override
    protected void convertItem(final BaseViewHolder helper, final int position, final RoomBean roomBean) {
        SimpleDraweeView img = (SimpleDraweeView) helper.getView(R.id.sdv_room);
        ImageView iv_rentType = (ImageView) helper.getView(R.id.iv_rentType);
        TextView tv_roomName = (TextView) helper.getView(R.id.tv_roomName);
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        TextView tv_priceUnit = (TextView) helper.getView(R.id.tv_priceUnit);
        TextView tv_distance = (TextView) helper.getView(R.id.tv_distance);
        final TextView tv_roomStatus = (TextView) helper.getView(R.id.tv_room_status);
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_operate);
        // A missing status counts as 可出租, and any other value is shown as 已出租.
        String status = TextUtils.isEmpty(roomBean.status) ? "可出租" : roomBean.status;
        tv_roomStatus.setText(status.equalsIgnoreCase("可出租") ? status : "已出租");
        // 在有recyclerView 的重用，多选状态的保存的问题，状态数组，记录每次滑动过程中被选中位置值，在convert中每次调用本函数在渲染是判断该位置当前是否被选中，选中则checkbox 状态为选中，反之为未选中；
        checkBox.setTag(position);
        // Setting the tag before setChecked matters: the listener left from the row's previous
        // binding still fires here, sees a tag that no longer equals the position it captured, and
        // does nothing.
        checkBox.setChecked(checkedPositions.get(position) != null);
        helper.itemView.setActivated(checkedPositions.get(position) != null);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only while the box still belongs to the position this listener was created
                // for.
                int curTag = (int) buttonView.getTag();
                if (curTag == position) {
                    if (isChecked) {
                        checkedPositions.put(position, isChecked);
                        selectedIds.put(curTag, roomBean.id);
                        if (deselectAllFlag) { // 进入编辑模式调用 取消全选，并选中单个房源
                            deselectAllFlag = !deselectAllFlag;
                        }
                    } else {
                        checkedPositions.remove(position);
                        // Unchecking any row cancels select-all, so later bindings stop forcing
                        // boxes checked.
                        if (selectAllFlag) {
                            selectAllFlag = !selectAllFlag;
                        }
                        if (selectedIds.containsKey(curTag)) {
                            selectedIds.remove(curTag);
                        }
                    }
                    helper.itemView.setActivated(isChecked);
                }
            }
        });

        // These forced setChecked calls run after the listener is attached, so they also fill or
        // clear the maps. toggleSelectAll and deselectAll set them for the rows not bound.
        if (editMode) {
            checkBox.setVisibility(View.VISIBLE);
            if (selectAllFlag) {
                checkBox.setChecked(true);
                checkedPositions.put(position, true);
                selectedIds.put(position, roomBean.id);
            }
            if (deselectAllFlag)
                checkBox.setChecked(false);
        } else {
            // Leaving edit mode unchecks a recycled box first, which also drops its map entries
            // through the listener, then clears both flags.
            if (checkBox.isChecked())
                checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);
            selectAllFlag = false;
            deselectAllFlag = false;
        }

        ImageLoader.display(ImageRequestBuilder.fromUrl(roomBean.list_pic).scaleType(ScalingUtils.ScaleType.FIT_XY).placeholder(R.drawable.placeholder_home_rent_room), img);
        iv_rentType.setImageResource(roomBean.isRentEntire() ? R.drawable.ic_rent_entire : R.drawable.ic_rent_shared);
        tv_roomName.setText(roomBean.name);
        // Rooms whose status is not exactly 可出租, including a missing status, get a grey,
        // struck-through name.
        if (!"可出租".equals(roomBean.status)) {
            tv_roomName.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.text_color_999999));
            Paint paint = tv_roomName.getPaint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStrikeThruText(true);
        }
        tv_price.setText(roomBean.price);
        // The subway line is hidden when its title is blank.
        if (StringUtils.isBlank(roomBean.nearest_subway_title)) {
            tv_distance.setVisibility(View.GONE);
        } else {
            tv_distance.setVisibility(View.VISIBLE);
            tv_distance.setText(roomBean.nearest_subway_title);
        }
        tv_priceUnit.setText(roomBean.price_unit);
        helper.itemView.setTag(position);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network a click only shows a toast, in edit mode as well.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showNoNetworkToast();
                } else {
                    if (editMode) {
                        // In edit mode the click flips the checkbox, and the checkbox listener
                        // updates both maps.
                        checkBox.setChecked(!checkBox.isChecked());
                    } else if (itemListener != null)
                        itemListener.onItemClick(roomBean);
                }
            }
        });
    }

    /**
     * Clears the selection and sets exactly one flag: true checks every bound box, false unchecks
     * them.
     */
    public void setEditMode(boolean editMode, boolean selectedAll) {
        this.editMode = editMode;
        selectedIds.clear();
        checkedPositions.clear();
        // The activity passes false, so edit mode starts with deselectAllFlag set and every box
        // unchecked.
        this.selectAllFlag = selectedAll;
        this.deselectAllFlag = !selectedAll;
        notifyDataSetChanged();
    }

    /**
     * Does nothing outside edit mode. Otherwise it swaps the two flags, selects or clears every row and
     * rebinds.
     */
    public void toggleSelectAll() {
        if (editMode) {
            if (selectAllFlag) {
                this.selectAllFlag = false;
                this.deselectAllFlag = true;
                selectedIds.clear();
                checkedPositions.clear();
            } else {
                this.selectAllFlag = true;
                this.deselectAllFlag = false;
                // Every loaded row is selected, not only the bound ones; for example, 30 loaded
                // rooms put keys 0 to 29 in both maps.
                for (int i = 0; i < getData().size(); i++) {
                    checkedPositions.put(i, true);
                    selectedIds.put(i, getData().get(i).id);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike toggleSelectAll it works in or out of edit mode, and deselectAllFlag stays set until
     * a row is checked or a row is bound outside edit mode.
     */
    public void deselectAll() {
        this.deselectAllFlag = true;
        this.selectAllFlag = false;
        selectedIds.clear();
        checkedPositions.clear();
        notifyDataSetChanged();
    }

    public List<String> getSelectedIds() {
        // An empty selection returns an immutable empty list; otherwise the caller gets a new list
        // it can keep after the maps are cleared.
        List<String> selectedIdList = selectedIds.isEmpty() ? Collections.<String>emptyList() : new ArrayList<String>();
        for (int pos : selectedIds.keySet()) {
            selectedIdList.add(selectedIds.get(pos));
        }
        return selectedIdList;
    }

    /**
     * Unlike setEditMode(false, false), this leaves both flags false.
     */
    public void exitEditMode() {
        this.editMode = false;
        this.selectedIds.clear();
        this.checkedPositions.clear();
        this.deselectAllFlag = false;
        this.selectAllFlag = false;
        notifyDataSetChanged();
    }

    /**
     * item点击事件监听
     */
    private OnItemClickListener itemListener;

    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param roomBean 房源信息
         */
        void onItemClick(RoomBean roomBean);
    }

    /**
     * The listener is read on each click, so it can be set after rows are bound.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemListener = itemClickListener;
    }
}
