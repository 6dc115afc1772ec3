/*
 * Shows a repair's recorded details, photos and evaluation, plus a cancel button, filled from
 * whatever RepairSubDetailRefreshEvent last delivered. update writes mData into the bound views
 * and hides the photo, evaluation and cancel sections when their data is absent. Tapping cancel
 * opens a confirmation dialog whose confirm sends cancelRepair through the presenter.
 * onCancelSuccess then posts list and detail refresh events, and the hosting activity's reload
 * posts fresh data back here. Photo taps open a viewer at the tapped index.
 */
package com.eltera.customer.business.repair.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.repair.bean.RepairDetailRefreshEvent;
import com.eltera.customer.business.repair.bean.RepairDetailResp;
import com.eltera.customer.business.repair.bean.RepairListRefreshEvent;
import com.eltera.customer.business.repair.bean.RepairSubDetailRefreshEvent;
import com.eltera.customer.business.repair.mvp.RepairContract;
import com.eltera.customer.business.repair.mvp.RepairPresenterImpl;
import com.eltera.customer.common.widget.StarBar;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.widget.ConfirmDialog;
import com.eltera.lib.common.widget.WrapGridView;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class RepairDetailByDetailFragment extends BaseFragment {
    /**
     * Null until the first RepairSubDetailRefreshEvent arrives; every method that reads it checks
     * for null first.
     */
    private RepairDetailResp mData;
    public static final String EXTRA_DATA = "com.eltera.customer.business.repair.ui.RepairDetailByDetailFragment";

    @BindView(R.id.repair_detail_create_date) TextView repairDetailCreateDate;

    @BindView(R.id.repair_detail_area)TextView repairDetailArea;
    @BindView(R.id.repair_detail_type) TextView repairDetailType;
    @BindView(R.id.detail_id) TextView detailID;
    @BindView(R.id.repair_detail_des) TextView repairDetailDes;
    @BindView(R.id.grid_view) WrapGridView gridView;
    @BindView(R.id.repair_detail_photo_layout) LinearLayout repairDetailPhotoLayout;

    @BindView(R.id.detail_appraise_result_layout) RelativeLayout repairDetailRelultLayout;
    @BindView(R.id.starBar) StarBar repairDetailStarBar;
    @BindView(R.id.detail_appraise_result) TextView repairDetailRelult;

    @BindView(R.id.repair_detail_cancel)TextView repairDetailCancel;

    private RepairPresenterImpl mRepairPresenter = new RepairPresenterImpl();

    public static RepairDetailByDetailFragment newInstance() {
        RepairDetailByDetailFragment fragment = new RepairDetailByDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_repair_detail_by_detail;
    }

    @Override protected void initPresenter() {

    }

    @Override public void init(@Nullable Bundle savedInstanceState) {
        // Attaching here lets cancelRepair report back through mView.
        mRepairPresenter.attachView(mView);
        // Fills the views only if an event has already set mData; otherwise nothing is shown until
        // one arrives.
        update();

    }

    private RepairContract.RepairCancelView mView = new RepairContract.RepairCancelView() {
        @Override
        public void onCancelSuccess() {
            LoadingDialog.hideLoading();
            ToastUtils.showToast("取消成功");
            EventBus.getDefault().post(new RepairListRefreshEvent());
            if (mData != null) {
                // Carries this repair's id, so the detail activity reloads it and pushes the new
                // data back to both tabs.
                EventBus.getDefault().post(new RepairDetailRefreshEvent(mData.getId()));
            }
        }

        @Override
        public void showError(String error) {
            // A failure only closes the loading dialog; no message is shown and the screen stays
            // open.
            LoadingDialog.hideLoading();
        }
    };


    @Override
    protected void doBusiness() {

    }

    private void update() {
        if (mData != null) {
            repairDetailCreateDate.setText(mData.getCreated_at());
            repairDetailArea.setText( mData.getRepair_area());
            // Example: categories "A" and "B" display as "A - B".
            repairDetailType.setText(mData.getFirst_category() + " - " + mData.getSecond_category());
            detailID.setText(String.valueOf(mData.getId()));
            repairDetailDes.setText(mData.getNote());
            // The photo section appears only for a non-null, non-empty image list, and the adapter
            // is rebuilt on each update.
            if (mData.getImages() != null && mData.getImages().size() > 0) {
                repairDetailPhotoLayout.setVisibility(View.VISIBLE);
                RepairImageGridAdapter adapter = new RepairImageGridAdapter(getActivity(), mData.getImages());
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(AdapterView<?> parent,  View view, final int position, long id) {


                        // Re-checked at click time because a later event may have replaced mData;
                        // position indexes mData's current image list.
                        if (mData != null && mData.getImages() != null && mData.getImages().size() > 0) {
                            CustomerRouter.openPhotoView(getActivity(), mData.getImages(), position);
                        }
                    }
                });
            } else {
                repairDetailPhotoLayout.setVisibility(View.GONE);
            }
            // An evaluation is shown only when its text is non-empty; a score alone does not
            // reveal the section.
            if (!TextUtils.isEmpty(mData.getEvaluate_desc())) {
                repairDetailRelultLayout.setVisibility(View.VISIBLE);
                repairDetailRelult.setText(mData.getEvaluate_desc());
                repairDetailStarBar.setStarMark(mData.getEvaluate_score());
            } else {
                repairDetailRelultLayout.setVisibility(View.GONE);
            }

            // The cancel button appears only when the data says the repair can be cancelled.
            if (mData.isIs_cancel()) {
                repairDetailCancel.setVisibility(View.VISIBLE);
            } else {
                repairDetailCancel.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.repair_detail_cancel) public void onViewClicked() {
        // The dialog's message comes from the cancel_order_tip string resource; choosing cancel in
        // the dialog does nothing.
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setMessage(getActivity().getResources().getString(R.string.cancel_order_tip));
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // Checked again on confirm, since mData can change while the dialog is open.
                    if (mData != null && mData.isIs_cancel()) {
                        // Hidden again by either callback of mView.
                        LoadingDialog.showLoading(getActivity());
                        mRepairPresenter.cancelRepair(mData.getId());
                    }

                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            });
        confirmDialog.show();
    }


    /**
     * Grid adapter over the repair's image URLs, with one square cell per image.
     */
    private class RepairImageGridAdapter extends BaseAdapter {
        private List<String> images = new ArrayList<>();
        private Context context;
        public RepairImageGridAdapter(Context context, List<String> images) {
            this.context = context;
            this.images = images;
        }
        @Override
        public int getCount() {
            return images.size();
        }

        @Override public Object getItem(int position) {
            return getImageUrl(position);
        }

        public String getImageUrl(int position) {
            return images.get(position);
        }

        @Override public long getItemId(int position) {
            return 0;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            // Only a freshly inflated cell gets its size set; recycled cells keep the size they
            // were given when they were made.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_repair_detail, null);
                // three square cells per row
                int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(52.0F)) / 3;
                // Example: on a 1080 px wide screen where 52 dp is 156 px, each side is (1080 -
                // 156) / 3 = 308 px.
                convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));
            }
            SimpleDraweeView imageView = (SimpleDraweeView) convertView;
            // Loads the image for this position into either the reused cell or the new one.
            ImageLoader.display(getImageUrl(position), imageView);

            return convertView;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RepairSubDetailRefreshEvent event) {
        // Replaces the shown data with each new response and redraws all sections.
        this.mData = event.data;
        update();
    }
}
