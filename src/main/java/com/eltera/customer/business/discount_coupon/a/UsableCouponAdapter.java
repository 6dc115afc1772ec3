/*
 * Shows the coupons a user can still apply and, when built with mode 1, lets the user pick them.
 * Tapping cash coupons toggles them into a multi-selection that is limited to one couponId. That
 * selection is tracked by position in selectedPositions and detailIds, with a running totalAmount,
 * and is reported through CouponSelectionListener. Tapping a voucher or discount while nothing is
 * selected hands that single coupon to CouponUseListener. When the selection starts or empties,
 * notifyDataSetChanged rebinds every row, and convertItem's call to updateItemStyle recolors each
 * row by type and selection.
 */
package com.eltera.customer.business.discount_coupon.a;

import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponBean;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UsableCouponAdapter extends BaseRecyclerAdapter<DiscountCouponBean> {
    /**
     * These type constants are compared against couponType ignoring case, both here and in the
     * other coupon adapters.
     */
    public static final String TYPE_CASH = "CASH";

    public static final String TYPE_VOUCHER = "VOUCHER";

    public static final String TYPE_DISCOUNT = "DISCOUNT";



    /**
     * Holds the couponId of the first cash coupon picked; only cash coupons with this id can join
     * the selection. It returns to null when the selection empties or is cleared.
     */
    private String               selectedCouponId = null;


    /**
     * Receives a voucher or discount coupon that the user tapped while no cash coupon was
     * selected.
     */
    public interface CouponUseListener {
        void onCouponUsed(DiscountCouponBean coupon);
    }
    /**
     * Told when the selection goes from empty to non-empty or back, and given the new total as
     * text after each cash tap that leaves something selected.
     */
    public interface CouponSelectionListener {
        void onSelectionChanged(boolean selected);
        void onAmountChanged(String amount);
    }
    private CouponUseListener useListener;
    private CouponSelectionListener selectionListener;
    /**
     * Records whether the non-empty state has already been reported, so the listener call and the
     * full refresh fire once per transition, not on every tap.
     */
    private boolean hasSelection = false;
    /**
     * Sum of the parsed amounts of the selected cash coupons. Each amount goes through
     * Integer.parseInt, so a non-integer amount string throws NumberFormatException.
     */
    private int totalAmount = 0;
    // 0: display only, 1: coupons can be selected
    private int mode = 0;

    /**
     * Both maps are keyed by adapter position, so they describe only the current data list.
     * detailIds holds the couponDetailId of each selected row, and selectedPositions marks which
     * rows show the check image.
     */
    private ArrayMap<Integer, String> detailIds = new ArrayMap<>();

    private ArrayMap<Integer, Boolean> selectedPositions = new ArrayMap<>();

    public UsableCouponAdapter(List<DiscountCouponBean> datas, int mode) {
        super(datas);
        this.mode = mode;
    }

    /**
     * Defaults to mode 0, so rows get no click listener and the selection never changes through
     * taps.
     */
    public UsableCouponAdapter(List<DiscountCouponBean> datas) {
        this(datas, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_discount_coupon_no_use;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, final DiscountCouponBean itemData) {
        LinearLayout ll_cash_type    = (LinearLayout) holder.getView(R.id.ll_cash_type);
        TextView tv_cash_type    = (TextView) holder.getView(R.id.tv_cash_type);
        TextView tv_cash_flag    = (TextView) holder.getView(R.id.tv_cash_flag);
        TextView tv_discount    = (TextView) holder.getView(R.id.tv_discount);
        TextView tv_cash    = (TextView) holder.getView(R.id.tv_cash);
        TextView tv_cash_title    = (TextView) holder.getView(R.id.tv_cash_title);
        TextView tv_cash_discription    = (TextView) holder.getView(R.id.tv_cash_discription);
        TextView tv_cash_time    = (TextView) holder.getView(R.id.tv_cash_time);
        AppCompatImageView img_cash_selected    = (AppCompatImageView) holder.getView(R.id.img_cash_selected);
        // The check image is set from selectedPositions before anything else because holders are
        // recycled; a reused row must not keep the check of the row it showed before.
        img_cash_selected.setVisibility(selectedPositions.get(position) == null ? View.GONE : View.VISIBLE);

        if (null != itemData) {
            final String cashType = itemData.couponType;
            if (!TextUtils.isEmpty(cashType)) {
                String cash = itemData.amount;
                // The discount view is hidden and the flag is shown up front so a recycled row
                // starts from a known state; only the DISCOUNT branch swaps them.
                tv_discount.setVisibility(View.GONE);

                tv_cash.setText(cash);
                tv_cash_flag.setVisibility(View.VISIBLE);
                // An unknown couponType matches none of these branches, so the type label keeps
                // its old text and updateItemStyle also leaves the colors unchanged.
                if(cashType.equalsIgnoreCase(TYPE_CASH)){
                    tv_cash_type.setText("现金券");
                }else if(cashType.equalsIgnoreCase(TYPE_VOUCHER)){
                    tv_cash_type.setText("代金卷");
                }else if(cashType.equalsIgnoreCase(TYPE_DISCOUNT)){
                    tv_cash_type.setText("折扣劵");
                    tv_cash_flag.setVisibility(View.GONE);
                    tv_discount.setVisibility(View.VISIBLE);
                }
                tv_cash_title.setText(itemData.couponName);
                tv_cash_discription.setText(itemData.couponDescription);
                tv_cash_time.setText(itemData.startDate+" "+itemData.endDate);
                updateItemStyle(cashType,itemData,
                        tv_cash_type,
                        tv_cash,tv_cash_flag,tv_discount,ll_cash_type);

                // In mode 1 a listener is attached on every bind and replaces the previous one on
                // the reused view, so each row's listener carries the position the row was last
                // bound to.
                if (mode == 1) {
                    setupItemClick(holder.itemView, position, img_cash_selected);
                }
            }
        }
    }

    /**
     * The tag is written before the listener is set, so the click handler can check that the view
     * still belongs to the position captured at bind time; it acts only when the two agree.
     * Whether a tap selects or deselects is read from the check image's visibility, which
     * convertItem keeps in step with selectedPositions.
     */
    private void setupItemClick(final View holder, final int currentPosition, final AppCompatImageView imageview) {
        holder.setTag(currentPosition);
        holder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int addedPosition  = (int) holder.getTag();
                if (addedPosition == currentPosition) {
                    DiscountCouponBean couponBean = getData().get(addedPosition);
                    String couponType = couponBean.couponType;
                    if (null != couponType) {
                        if (couponType.equalsIgnoreCase(TYPE_CASH)) {
                            // cash coupons can be combined, but only ones sharing the same coupon id
                            if (selectedCouponId != null) {
                                if (selectedCouponId.equalsIgnoreCase(couponBean.couponId)) {
                                    if (imageview.getVisibility() == View.GONE) {
                                        selectedPositions.put(addedPosition, true);
                                        detailIds.put(addedPosition,couponBean.couponDetailId);
                                        imageview.setVisibility(View.VISIBLE);
                                        totalAmount = totalAmount+Integer.parseInt(couponBean.amount);
                                    } else {
                                        selectedPositions.remove(addedPosition);
                                        if(detailIds.containsKey(addedPosition)){
                                            detailIds.remove(addedPosition);
                                        }
                                        imageview.setVisibility(View.GONE);
                                        // Deselecting subtracts the same parsed amount, so
                                        // selecting and then deselecting a coupon returns the
                                        // total to its earlier value.
                                        totalAmount = totalAmount - Integer.parseInt(couponBean.amount);
                                    }
                                }
                            } else {
                                // The first cash pick fixes selectedCouponId, which from then on
                                // limits which cash coupons the branch above accepts.
                                selectedCouponId = couponBean.couponId;
                                selectedPositions.put(addedPosition, true);
                                detailIds.put(addedPosition,couponBean.couponDetailId);
                                totalAmount = totalAmount+Integer.parseInt(couponBean.amount);
                                imageview.setVisibility(View.VISIBLE);
                            }
                            // On the first selection hasSelection flips and every row is rebound,
                            // so updateItemStyle grays out the coupons that can no longer be
                            // combined.
                            if (selectedPositions.size() == 1&&!hasSelection) {
                                hasSelection = true;
                                notifyDataSetChanged();
                                if (selectionListener != null) {
                                    selectionListener.onSelectionChanged(true);
                                }
                            }

                            // When the last coupon is deselected, the id restriction is lifted and
                            // rows return to their unselected colors. In this case only
                            // onSelectionChanged(false) is sent; no amount is reported.
                            if (selectedPositions.size() == 0&&hasSelection) {
                                hasSelection = false;
                                selectedCouponId = null;
                                notifyDataSetChanged();
                                if (selectionListener != null) {
                                    selectionListener.onSelectionChanged(false);
                                }
                            }
                            if(selectedPositions.size()>0) {
                                if (selectionListener != null) {
                                    selectionListener.onAmountChanged(String.valueOf(totalAmount));
                                }
                            }
                        }  else if (couponType.equalsIgnoreCase(TYPE_VOUCHER)) {
                            // A voucher or discount cannot be combined with cash coupons, so a tap
                            // on one is ignored while any cash coupon is selected. The voucher
                            // branch resets selection state before calling the listener, and the
                            // discount branch resets it after.
                            if (selectedPositions.size() < 1) {
                                clearSelection();
                                if (useListener != null) {
                                    useListener.onCouponUsed(couponBean);
                                }
                            }
                        }  else if (couponType.equalsIgnoreCase(TYPE_DISCOUNT)) {
                            if (selectedPositions.size() <1) {
                                if (useListener != null) {
                                    useListener.onCouponUsed(couponBean);
                                }
                                clearSelection();
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Picks a style level for each row. In mode 0, or in mode 1 with nothing selected, cash rows
     * are level 2 and voucher and discount rows are level 1. In mode 1 with a selection, cash rows
     * with the selected couponId stay at level 2 and all other rows drop to level 3. The header
     * layout gets the level as a background, and the amount, flag and discount texts get it as a
     * text color.
     */
    private void updateItemStyle(String cashType, DiscountCouponBean cashCoupon,
                                 TextView tv_cash_type,TextView tv_cash,
                                 TextView tv_cash_flag,TextView tv_discount,
                                 LinearLayout ll_cash_type) {

        if (mode == 1) {
            if (selectedPositions.size() > 0&& hasSelection) {
                if (cashType.equalsIgnoreCase(TYPE_CASH)) {
                    if (selectedCouponId.equalsIgnoreCase(cashCoupon.couponId)) {
                        applyLevelStyle(tv_cash_type, 2,ll_cash_type);
                        applyLevelColor(tv_cash, 2);
                        applyLevelColor(tv_cash_flag, 2);
                        applyLevelColor(tv_discount, 2);
                    } else {
                        applyLevelStyle(tv_cash_type, 3,ll_cash_type);
                        applyLevelColor(tv_cash, 3);
                        applyLevelColor(tv_cash_flag, 3);
                        applyLevelColor(tv_discount, 3);
                    }
                } else if (cashType.equalsIgnoreCase(TYPE_VOUCHER)) {
                    applyLevelStyle(tv_cash_type, 3,ll_cash_type);
                    applyLevelColor(tv_cash, 3);
                    applyLevelColor(tv_cash_flag, 3);
                    applyLevelColor(tv_discount, 3);
                } else if (cashType.equalsIgnoreCase(TYPE_DISCOUNT)) {
                    applyLevelStyle(tv_cash_type, 3,ll_cash_type);
                    applyLevelColor(tv_cash, 3);
                    applyLevelColor(tv_cash_flag, 3);
                    applyLevelColor(tv_discount, 3);
                }
            } if (selectedPositions.size() ==0&&!hasSelection) {
                if (cashType.equalsIgnoreCase(TYPE_CASH)) {
                    applyLevelStyle(tv_cash_type, 2,ll_cash_type);
                    applyLevelColor(tv_cash, 2);
                    applyLevelColor(tv_cash_flag, 2);
                    applyLevelColor(tv_discount, 2);
                } else if (cashType.equalsIgnoreCase(TYPE_VOUCHER)) {
                    applyLevelStyle(tv_cash_type, 1,ll_cash_type);
                    applyLevelColor(tv_cash, 1);
                    applyLevelColor(tv_cash_flag, 1);
                    applyLevelColor(tv_discount, 1);
                } else if (cashType.equalsIgnoreCase(TYPE_DISCOUNT)) {
                    applyLevelStyle(tv_cash_type, 1,ll_cash_type);
                    applyLevelColor(tv_cash, 1);
                    applyLevelColor(tv_cash_flag, 1);
                    applyLevelColor(tv_discount, 1);
                }
            }
        } else if (mode == 0) {
            if (cashType.equalsIgnoreCase(TYPE_CASH)) {
                applyLevelStyle(tv_cash_type, 2,ll_cash_type);
                applyLevelColor(tv_cash, 2);
                applyLevelColor(tv_cash_flag, 2);
                applyLevelColor(tv_discount, 2);
            } else if (cashType.equalsIgnoreCase(TYPE_VOUCHER)) {
                applyLevelStyle(tv_cash_type, 1,ll_cash_type);
                applyLevelColor(tv_cash, 1);
                applyLevelColor(tv_cash_flag, 1);
                applyLevelColor(tv_discount, 1);
            } else if (cashType.equalsIgnoreCase(TYPE_DISCOUNT)) {
                applyLevelStyle(tv_cash_type, 1,ll_cash_type);
                applyLevelColor(tv_cash, 1);
                applyLevelColor(tv_cash_flag, 1);
                applyLevelColor(tv_discount, 1);
            }
        }
    }


    /**
     * Adds the coupon to the selection only when isOptimum is set, then clears that flag so a
     * later call for the same bean does not add it again. The listener is told that something is
     * selected and is given the total whether or not this coupon was added, and hasSelection is
     * left unchanged.
     */
    private void autoSelectOptimum(DiscountCouponBean cashCoupon, AppCompatImageView imageview,int currentPosition) {
        if (cashCoupon.isOptimum) {
            selectedCouponId = cashCoupon.couponId;
            selectedPositions.put(currentPosition, true);
            detailIds.put(currentPosition,cashCoupon.couponDetailId);
            totalAmount = totalAmount + Integer.parseInt(cashCoupon.amount);
            imageview.setVisibility(View.VISIBLE);
            cashCoupon.isOptimum = false;
        }

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(true);
            selectionListener.onAmountChanged(String.valueOf(totalAmount));
        }
    }

    // style level 1: red, 2: yellow, 3: gray
    private void setHeaderStyle(TextView headerView, int styleLevel, String headerText,LinearLayout ll_cash_type) {

        // When a layout is passed, only its background changes and the text color is left alone;
        // without one, the text color changes. Levels other than 1 to 3 change nothing, and a null
        // headerText, which both wrappers below pass, leaves the text as it is.
        if (styleLevel == 1) {
            if(ll_cash_type!=null) {
                ll_cash_type.setBackgroundResource(R.drawable.item_icon_coupon_header_red);
            }else{
                headerView.setTextColor(Color.parseColor("#F68D81"));
            }
        } else if (styleLevel == 2) {
            if(ll_cash_type!=null) {
                ll_cash_type.setBackgroundResource(R.drawable.item_icon_coupon_header_yellow);
            }else{
                headerView.setTextColor(Color.parseColor("#FDC350"));
            }
        } else if (styleLevel == 3) {
            if(ll_cash_type!=null) {
                ll_cash_type.setBackgroundResource(R.drawable.item_icon_coupon_header_gray);
            }else{
                headerView.setTextColor(Color.parseColor("#CACACA"));
            }
        }

        if (headerText != null) {
            headerView.setText(headerText);
        }
    }

    /**
     * With a non-null layout only that layout's background changes; the TextView is styled only
     * when the layout is null.
     */
    private void applyLevelStyle(TextView headerView, int styleLevel,LinearLayout ll_cash_type) {

        setHeaderStyle(headerView, styleLevel, null,ll_cash_type);
    }

    /**
     * Passes no layout, so this sets the TextView's text color to the color of the given level.
     */
    private void applyLevelColor(TextView headerView, int styleLevel) {

        setHeaderStyle(headerView, styleLevel, null,null);
    }

    /**
     * Returns null rather than an empty list when nothing is selected, so callers must check for
     * null; otherwise the list holds one couponDetailId per selected row.
     */
    public ArrayList<String> getSelectedDetailIds(){
        ArrayList<String> list = null;
        if(!detailIds.isEmpty()){
            list = new ArrayList<>();
           for(Integer key : detailIds.keySet()){
               list.add(detailIds.get(key));
           }
        }

        return list;
    }
    /**
     * Resets every piece of selection state but neither refreshes the list nor calls any listener,
     * so rows keep their check images and colors until they are rebound.
     */
    public void clearSelection(){
        selectedPositions.clear();
        detailIds.clear();
        selectedCouponId = null;
        hasSelection = false;
        totalAmount = 0;
    }


    public int getTotalAmount(){
        return totalAmount;
    }

    /**
     * Registers the listener that receives single voucher or discount taps.
     */
    public void setOnItemClickListener(CouponUseListener listener) {
        this.useListener = listener;
    }

    /**
     * Registers the selection listener that both the cash branch of the click handler and
     * autoSelectOptimum report to.
     */
    public void setOnItemLongClickListener(CouponSelectionListener listener) {
        this.selectionListener = listener;
    }

}
