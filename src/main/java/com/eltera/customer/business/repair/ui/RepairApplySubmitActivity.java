/*
 * Collects a repair appointment: the user picks a repair area, a date and time slot, optional
 * photos and a description, and the order is sent through RepairPresenterImpl. Intent extras
 * supply the category id and a RepairInitDataResp. doBusiness turns that response's option dates
 * and durations into the two-level picker lists, and initViews fills the area list from its repair
 * spaces. When photos exist, ImageBatchUploader uploads them first and the returned URLs go into
 * the request. The presenter reports back through orderCallback, which on success notifies other
 * screens via EventBus, opens the success screen and finishes.
 */
package com.eltera.customer.business.repair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.business.common.adapter.PhotoGridAdapter;
import com.eltera.customer.business.common.upload.ImageBatchUploader;
import com.eltera.customer.business.repair.mvp.RepairContract;
import com.eltera.customer.business.repair.mvp.RepairPresenterImpl;
import com.eltera.customer.business.repair.adapter.RepairAreaAdapter;
import com.eltera.customer.business.repair.bean.RepairApplyCategoryEvent;
import com.eltera.customer.business.repair.bean.RepairCreateOrderReq;
import com.eltera.customer.business.repair.bean.RepairCreateOrderResp;
import com.eltera.customer.business.repair.bean.RepairInitDataResp;
import com.eltera.customer.business.repair.bean.RepairInitDataRespOption;
import com.eltera.customer.business.repair.bean.RepairListRefreshEvent;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.CameraUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.WrapGridView;
import com.eltera.lib.common.widget.WrapListView;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.picker.builder.PickerDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 报修预约-提交
 */
@Route(path = "/customer/repair/applysubmit")
public class RepairApplySubmitActivity extends BaseActivity {

    // 点击图片
    public static final int REQUEST_PICK_IMAGE = 1000;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.repair_apply_room_address)
    TextView repairApplyAddress;

    @BindView(R.id.repair_apply_phone)
    TextView repairApplyPhone;

    @BindView(R.id.listview)
    WrapListView repairAreaList;

    @BindView(R.id.repair_apply_date_content)
    TextView repairApplyDateContent;

    @BindView(R.id.grid_view)
    WrapGridView gridView;

    @BindView(R.id.grid_view_tip)
    TextView gridViewTip;

    @BindView(R.id.repair_apply_des_click)
    EditText repairApplyDesClick;

    private RepairAreaAdapter repairSpaceAdapter;
    private PhotoGridAdapter imageAdapter;
    /**
     * Receives orderCallback in init, and that callback is where its create-order results are
     * delivered.
     */
    private RepairPresenterImpl orderCreator = new RepairPresenterImpl();

    /**
     * First picker column: one date string for each option entry that has a non-empty date,
     * rebuilt in doBusiness.
     */
    private List<String> dateOptions = new ArrayList<>();
    /**
     * Second picker column: the picker reads entry i as the time slots for date i, and every entry
     * is the same duration list taken from initData.
     */
    private List<List<String>> durationOptions = new ArrayList<>();

    /**
     * -1 means no category; while it stays negative, submitOrder refuses to send and closes the
     * screen.
     */
    @Autowired(name = "KEY_PATH_APPLY_CATEGORY_ID")
    int categoryId = -1;

    /**
     * Must be non-null when init runs, because initViews reads its repair spaces without a check.
     */
    @Autowired(name = "KEY_PATH_APPLY_CATEGORY_DATA")
    RepairInitDataResp initData;

    /**
     * Both stay null until a picker selection passes the index checks, and submitOrder requires
     * both to be non-empty.
     */
    private String selectedDate;
    private String selectedDuration;

    @Override
    public void getIntentExtras(@NonNull Bundle data) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_repair_apply_submit;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("报修预约");
        setToolbarBgColor(R.color.windowBackground_default);
        setToolbarTitleBgColor(R.color.windowBackground_default);
        orderCreator.attachView(orderCallback);
        initViews();
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void doBusiness() {
        // When initData is null nothing is built, so both lists stay empty and showDatePicker
        // shows the load-failure toast.
        if (null != initData) {
            dateOptions.clear();
            if (initData.getOption_date() != null && initData.getOption_date().size() > 0) {
                List<RepairInitDataRespOption> optionDates = initData.getOption_date();
                for (int i = 0; optionDates != null && i < optionDates.size(); ++i) {
                    if (optionDates.get(i) != null && !TextUtils.isEmpty(optionDates.get(i).getDate())) {
                        dateOptions.add(optionDates.get(i).getDate());
                    }
                }
            }

            // Appends one reference to the shared duration list for each option whose title is
            // non-empty. Example: three titled option entries and a duration list of two slots
            // give three entries, all pointing at that same two-item list.
            durationOptions.clear();
            if (initData.getOption_date() != null && initData.getOption_date().size() > 0) {
                List<RepairInitDataRespOption> optionDates = initData.getOption_date();
                for (int i = 0; optionDates != null && i < optionDates.size(); ++i) {
                    if (optionDates.get(i) != null && !TextUtils.isEmpty(optionDates.get(i).getTitle()) && null != initData.getDuration() && initData.getDuration().size() > 0) {
                        List<String> durations = initData.getDuration();
                        durationOptions.add(durations);
                    }
                }
            }
        }
    }

    private RepairContract.RepairCreateOrderView orderCallback = new RepairContract.RepairCreateOrderView() {
        // Both refresh events go out before this screen closes, so listening screens can reload;
        // the new order id is handed to the success screen.
        @Override
        public void showOrderResult(RepairCreateOrderResp resp) {
            LoadingDialog.hideLoading();
            EventBus.getDefault().post(new RepairListRefreshEvent());
            EventBus.getDefault().post(new RepairApplyCategoryEvent());
            CustomerRouter.openRepairSuccess(RepairApplySubmitActivity.this, resp.getId());
            // 关闭当前Activity
            finish();
        }

        @Override
        public void showError(String msg) {
            LoadingDialog.hideLoading();
            ToastUtils.show(msg);
        }
    };

    private void initViews() {
        // Address and phone are display-only here and come from saved user prefs, not from the
        // request.
        repairApplyAddress.setText(UserPrefs.getRoomAddress());
        repairApplyPhone.setText(UserPrefs.getHumanMobile());
        // 初始化Grid
        imageAdapter = new PhotoGridAdapter(this);
        imageAdapter.setOnPhotoActionListener(imageListener);
        gridView.setAdapter(imageAdapter);
        // 初始化列表
        repairSpaceAdapter = new RepairAreaAdapter(this, initData.getRepair_space());
        repairAreaList.setAdapter(repairSpaceAdapter);
    }

    private void openImagePicker() {
        CameraUtils.startCamera(this, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful REQUEST_PICK_IMAGE result adds a photo, and the path comes from
        // CameraUtils.getImageUri(), not from the returned Intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    imageAdapter.addPhoto(CameraUtils.getImageUri().getPath());
                    updateGridTip();
                    break;
                default:
            }
        }
    }

    private void updateGridTip() {
        // The tip is visible only when the adapter count is exactly 1; any other count, zero
        // included, hides it.
        if (imageAdapter.getCount() == 1) {
            gridViewTip.setVisibility(View.VISIBLE);
        } else {
            gridViewTip.setVisibility(View.GONE);
        }
    }

    private PhotoGridAdapter.OnPhotoActionListener imageListener = new PhotoGridAdapter.OnPhotoActionListener() {

        @Override
        public void onPhotoClick(int position, String imageUrl) {

        }

        @Override
        public void onDeleteClick(int position) {
            imageAdapter.removePhoto(position);
            updateGridTip();
        }

        @Override
        public void onAddClick() {
            openImagePicker();
            // Runs right after the camera is launched, before any photo is added; onActivityResult
            // calls it again once a photo arrives.
            updateGridTip();
        }
    };

    @OnClick({R.id.repair_apply_date_click, R.id.repair_apply_submit, R.id.repair_apply_des_click})
    public void onViewClicked(View view) {
        // The description field is also bound to this handler but falls to default and does
        // nothing. Date clicks are wrapped so that any exception from building the picker is only
        // printed.
        switch (view.getId()) {
            case R.id.repair_apply_date_click:
                try {
                    showDatePicker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.repair_apply_submit:
                submitOrder();
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {
        // Stops here when the init data was missing or had no usable options, since the picker
        // needs both columns.
        if (dateOptions.size() == 0
                || durationOptions.size() == 0) {
            ToastUtils.show("数据加载失败，请重新进入");
            return;
        }
        PickerDialogBuilder datePicker = new PickerDialogBuilder(this);
        datePicker.setFirstItems(dateOptions)
                .setSecondItems(durationOptions)
                .setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Indices are checked against both lists before reading, because the two
                        // lists are filled by different filters and can differ in length. Example:
                        // options1 = 1 and option2 = 0 show dateOptions[1], two spaces, then the
                        // first slot of durationOptions[1].
                        if (options1 < dateOptions.size() && options1 < durationOptions.size()
                                && option2 < durationOptions.get(options1).size()) {
                            selectedDate = dateOptions.get(options1);
                            selectedDuration = durationOptions.get(options1).get(option2);
                            repairApplyDateContent.setText(selectedDate + "  " + selectedDuration);
                        }
                    }
                }).build().show();
    }

    /**
     * 提交报修预约单
     */
    private void submitOrder() {
        // Checks run in this order: area, category, appointment time. The first failure shows a
        // message and stops, and a bad category also closes the screen.
        String space = repairSpaceAdapter.getSelectedTag();
        if (TextUtils.isEmpty(space)) {
            ToastUtils.show(getResources().getString(R.string.repair_apply_area));
            return;
        }
        if (categoryId < 0) {
            ToastUtils.show("请选择报修项");
            finish();
            return;
        }
        if (TextUtils.isEmpty(selectedDate)
                || TextUtils.isEmpty(selectedDuration)) {
            ToastUtils.show(getResources().getString(R.string.repair_apply_date));
            return;
        }

        String describe = repairApplyDesClick.getText().toString();
        // This dialog is hidden later by orderCallback, or by the upload listener when the upload
        // fails.
        LoadingDialog.showLoading(this);
        final RepairCreateOrderReq orderReq = new RepairCreateOrderReq();
        orderReq.setRepair_area(space);
        orderReq.setCategory_id(categoryId);
        orderReq.setAppoint_date(selectedDate);
        orderReq.setAppoint_duration(selectedDuration);
        orderReq.setDescribe(describe);

        // Without photos the request goes straight to the presenter, and the method returns before
        // the analytics calls below.
        if (null == imageAdapter.getPhotos() || imageAdapter.getPhotos().size() == 0) {
            orderCreator.submitOrder(orderReq);
            return;
        }

        // 如果有图片，批量上传
        ImageBatchUploader uploader = new ImageBatchUploader(new ImageBatchUploader.BatchUploadListener() {
            @Override
            public void onBatchUploaded(boolean success, Map<String, String> urls) {
                // An upload failure only hides the dialog: no request is sent and no message is
                // shown.
                if (!success) {
                    LoadingDialog.hideLoading();
                } else {
                    List<String> imageUrls = new ArrayList<>();
                    // URLs are taken from the map's values in the order its key set yields them.
                    for (String imageKey : urls.keySet()) {
                        imageUrls.add(urls.get(imageKey));
                    }
                    orderReq.setImages(imageUrls);
                    orderCreator.submitOrder(orderReq);
                }
            }
        });
        uploader.addImagePaths(imageAdapter.getPhotos());
        uploader.startUpload();
        // Reached only when photos exist, after the upload has been started.
        dealEventUM("repair_submit");
        ApiRequester.logEvent("repair_submit");
    }
}
