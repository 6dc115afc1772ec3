package com.eltera.customer.business.browse_list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.image.ImageOptions;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds browsed rooms into rows showing image, rent type, name, price and nearest subway, and
 * forwards row taps to a listener only when the device is online. In mode 1, rows also show a
 * status line and, while editable, a checkbox. Each checkbox's state is kept in selectedIds, keyed
 * by adapter position and holding the room id. setEditable toggles the checkboxes and resets the
 * selection, and getSelectedIds returns the chosen room ids.
 */
public class BrowseListAdapter extends BaseRecyclerAdapter<RoomBean> {

  private BrowseListAdapter.OnRoomClickListener itemClickListener;
  private boolean editable;
  /**
   * Created only in mode 1. Every use sits behind a mode 1 check, so in mode 0 it stays null
   * without being read.
   */
  private HashMap<Integer, String> selectedIds;
  private int mode = 0; // 0 默认浏览过房源 1 编辑模式

  public BrowseListAdapter(List<RoomBean> data) {
    super(data);
  }

  public BrowseListAdapter(List<RoomBean> data, int mode) {
    this(data);
    this.mode = mode;
    if (mode == 1) {
      selectedIds = new HashMap<>();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_browse_list;
  }

  @Override
  protected void initViewHolder(BaseViewHolder holder) {

  }

  @Override
  protected void convertItem(final BaseViewHolder holder, final int position, final RoomBean item) {
    final SimpleDraweeView sdvRoom = holder.getView(R.id.sdv_room);
    final ImageView ivRentType = holder.getView(R.id.iv_rentType);
    final TextView tvRoomName = holder.getView(R.id.tv_roomName);
    final TextView tvArea = holder.getView(R.id.tv_area);
    final TextView tvPrice = holder.getView(R.id.tv_price);
    final TextView tvPriceUnit = holder.getView(R.id.tv_priceUnit);
    final TextView tvDistance = holder.getView(R.id.tv_distance);
    final TextView tvRoomStatus = holder.getView(R.id.tv_room_status);
    final CheckBox cbOperate = holder.getView(R.id.cb_operate);
    // In mode 0 neither the status line nor the checkbox is touched, so both keep whatever
    // visibility the layout gives them.
    if (mode == 1) {
      tvRoomStatus.setVisibility(View.VISIBLE);
      if (editable) {
        cbOperate.setVisibility(View.VISIBLE);
        cbOperate.setTag(position);
        // The old listener is removed before setChecked. Otherwise, restoring a recycled
        // checkbox's state would fire the previous row's listener and change that row's selection.
        cbOperate.setOnCheckedChangeListener(null);
        // The checked state comes from selectedIds, so a row scrolled away and back still shows
        // its earlier choice.
        cbOperate.setChecked(selectedIds.containsKey(position));
        cbOperate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag holds the position this checkbox was last bound to, and a change is recorded
            // only if it matches the captured position. For example, checking position 3 stores 3
            // to item.id, and unchecking it removes key 3.
            int pos = (int) buttonView.getTag();
            if (pos == position) {
              if (isChecked) {
                selectedIds.put(pos, item.id);
              } else if (selectedIds.containsKey(pos)) {
                selectedIds.remove(pos);
              }
            }
          }
        });
      } else {
        cbOperate.setVisibility(View.GONE);
      }
    }
    ImageLoader.load(ImageOptions.fromUrl(item.list_pic)
        .scaleType(ScalingUtils.ScaleType.FIT_XY)
        .placeholder(R.drawable.placeholder_home_rent_room), sdvRoom);
    ivRentType.setImageResource(item.isRentEntire() ?
        R.drawable.ic_rent_entire : R.drawable.ic_rent_shared);
    tvRoomName.setText(item.name);
    tvPrice.setText(item.price);
    tvPriceUnit.setText(item.price_unit);
    if (StringUtils.isBlank(item.nearest_subway_title)) {
      tvDistance.setVisibility(View.GONE);
    } else {
      tvDistance.setVisibility(View.VISIBLE);
      tvDistance.setText(item.nearest_subway_title);
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Offline, a tap only shows the no-network toast and never reaches the listener.
        if (!NetworkUtils.isConnected()) {
          ToastUtils.showNoNetwork();
          return;
        }
        if (itemClickListener != null) {
          itemClickListener.onRoomClick(item);
        }
      }
    });
  }

  /**
   * Ignored outside mode 1. Changing edit mode clears any selection and rebinds every row, so
   * checkboxes appear or disappear at once.
   */
  public void setEditable(boolean editable) {
    if (mode != 1) {
      return;
    }
    this.editable = editable;
    selectedIds.clear();
    notifyDataSetChanged();
  }

  /**
   * Returns an immutable empty list when not in mode 1 or when nothing is selected. Otherwise the
   * ids come in HashMap iteration order, not row order.
   */
  public List<String> getSelectedIds() {
    if (mode != 1 || selectedIds.isEmpty()) {
      return Collections.emptyList();
    }
    List<String> ids = new ArrayList<>();
    for (Map.Entry<Integer, String> entry : selectedIds.entrySet()) {
      ids.add(entry.getValue());
    }
    return ids;
  }

  public void setOnItemClickListener(BrowseListAdapter.OnRoomClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public interface OnRoomClickListener {

    void onRoomClick(RoomBean roomBean);
  }
}
