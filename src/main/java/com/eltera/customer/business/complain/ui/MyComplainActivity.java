/*
 * Form for filing a complaint. Categories from the presenter fill a horizontal tab row. Picking a
 * tab fills the vertical list with that category's children, and picking a child sets categoryId,
 * which submit requires. Typed text is kept per tab in draftTexts, and the photo grid switches
 * page with the tab. Submit checks length, network and category, uploads any photos, creates the
 * order, then opens the success screen and posts ComplainListRefreshEvent. showCategories needs
 * titleAdapter from initPresenter and loadingController from doBusiness to exist already.
 */
package com.eltera.customer.business.complain.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.business.common.listener.BooleanCallback;
import com.eltera.customer.business.common.upload.ImageBatchUploader;
import com.eltera.customer.business.complain.adapter.MyCompainCotentAdpter;
import com.eltera.customer.business.complain.adapter.MyCompainTitleAdpter;
import com.eltera.customer.business.complain.adapter.PhotoGridAdapter;
import com.eltera.customer.business.complain.bean.ComplainCategoryResp;
import com.eltera.customer.business.complain.bean.ComplainListRefreshEvent;
import com.eltera.customer.business.complain.bean.CreateComplainOrderReq;
import com.eltera.customer.business.complain.bean.CreateComplainOrderResp;
import com.eltera.customer.business.complain.contract.ComplainContract;
import com.eltera.customer.business.complain.contract.ComplainPresenterImpl;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.WrapGridView;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.zhihu.matisse.Matisse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyComplainActivity extends BaseActivity<ComplainPresenterImpl> {
    @BindView(R.id.content_root_view)
    LinearLayout contentRootView;
    @BindView(R.id.recyclerview_title)
    RecyclerView recyclerviewTitle;
    @BindView(R.id.recyclerview_content)
    RecyclerView recyclerviewContent;
    @BindView(R.id.compain_phone)
    TextView compainPhone;
    @BindView(R.id.up_img_hint)
    TextView upImgHint;
    @BindView(R.id.gv_pics)
    WrapGridView mGvPics;
    @BindView(R.id.compain_address)
    TextView compainAddress;
    @BindView(R.id.deal_compain_time_tv)
    TextView dealCompainTimeTv;
    @BindView(R.id.compain_et)
    EditText compainEt;
    private MyCompainTitleAdpter titleAdapter;
    private PhotoGridAdapter picAdapter;
    private MyCompainCotentAdpter contentAdapter;
    /**
     * Upper limit on the complaint text, enforced by trimming in afterTextChanged.
     */
    private final int MAX_LENGTH = 500;
    /**
     * Matched in onActivityResult to pick out results from the image picker.
     */
    private static final int REQUEST_IMAGE = 33;
    /**
     * These two lists are the same instances the title and content adapters were built on; they
     * are changed in place and followed by notifyDataSetChanged.
     */
    private ArrayList<String> categoryNames = new ArrayList<>();
    private ArrayList<ComplainCategoryResp.ChildBean> childCategories = new ArrayList<>();
    /**
     * Indexed by tab position; tab selection reads each category's children from here.
     */
    private List<ComplainCategoryResp> categories;
    private LoadingController loadingController;
    // 按投诉分类位置缓存已输入的投诉内容
    private Map<Integer, String> draftTexts = new HashMap<>();
    /**
     * Tab currently shown. It is the key under which afterTextChanged files the draft text.
     */
    private int selectedPosition = 0;
    /**
     * Cleared on every tab change and set only when a child is chosen, so submitting needs a child
     * picked in the current tab.
     */
    private String categoryId;   // 投诉类型id

    /**
     * complain view
     */
    private ComplainContract.ComplainBaseView complainView = new ComplainContract.ComplainBaseView() {

        @Override
        public void onOrderCreated(CreateComplainOrderResp resp) {
            LoadingDialog.hideLoading();
            // The response id is parsed as an int; a non-numeric id makes Integer.parseInt throw
            // NumberFormatException.
            NavigationHelper.openComplainApplySuccess(MyComplainActivity.this, Integer.parseInt(resp.getId()));
            // Lets ComplainListActivity reload from page 1 before this screen closes.
            EventBus.getDefault().post(new ComplainListRefreshEvent());
            finish();
        }

        @Override
        public void onOrderFailed(String msg) {
            LoadingDialog.hideLoading();
            ToastUtils.show(msg, Gravity.CENTER);
        }

        @Override
        public void showCategories(List<ComplainCategoryResp> category) {
            loadingController.showContent();
            categories = category;
            for (ComplainCategoryResp resp : category) {
                // The title adapter was built on categoryNames, so the names added here are what the
                // tabs display.
                categoryNames.add(resp.getName());
            }
            titleAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCategoriesFailed(String msg) {
            // The network-error view ends up shown, and its retry calls loadCategories again.
            loadingController.showContent();
            loadingController.showNetworkError();
        }
    };

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_my_complain;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("我要投诉");
        setToolbarBgColor(R.color.white);
        setToolbarTitleBgColor(R.color.white);

        this.picAdapter = new PhotoGridAdapter(this);
        mGvPics.setAdapter(this.picAdapter);
        this.picAdapter.setListener(picListener);
    }

    /**
     * 设置照片点击监听
     */
    private PhotoGridAdapter.PhotoActionListener picListener = new PhotoGridAdapter.PhotoActionListener() {
        @Override
        public void onPhotoClick(int position, String url) {
        }

        @Override
        public void onDeleteClick(int position) {
            picAdapter.removePhoto(position);
            // A count of 1 is treated here and in submitComplain as no photos chosen, so the hint
            // returns once the last photo is deleted.
            if (picAdapter.getCount() == 1 && upImgHint.getVisibility() == View.GONE) {
                upImgHint.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAddClick() {
            pickImages();
        }
    };

    // 选择图片
    private void pickImages() {
        // The picker opens only if both storage and camera permissions are granted, and it is
        // limited to the grid's remaining slots.
        String[] permissionArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        NavigationHelper.requestPermissions(this, permissionArr, new BooleanCallback() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    NavigationHelper.openImagePicker(MyComplainActivity.this, picAdapter.getRemainingCount(),
                            REQUEST_IMAGE);
                } else {
                    ToastUtils.show(getString(R.string.permission_album));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // The hint is hidden as soon as photos are appended, mirroring how
                    // onDeleteClick shows it again.
                    if (upImgHint.getVisibility() == View.VISIBLE) {
                        upImgHint.setVisibility(View.GONE);
                    }
                    picAdapter.appendPhotos(Matisse.obtainPathResult(data));
                    break;
            }
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(complainView);

        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(this);
        titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTitle.setLayoutManager(titleLayoutManager);
        // The adapter shows categoryNames, which stays empty until showCategories fills it.
        titleAdapter = new MyCompainTitleAdpter(categoryNames, this);
        titleAdapter.setListener(new MyCompainTitleAdpter.TitleSelectListener() {
            @Override
            public void onTitleSelected(int position) {
                picAdapter.switchPage(position);
                // Set before setText, because setText fires afterTextChanged, which files the text
                // under selectedPosition. Set later, the restored draft would be stored under the
                // previous tab.
                selectedPosition = position;
                if (draftTexts.containsKey(selectedPosition)) {
                    compainEt.setText(draftTexts.get(selectedPosition));
                    compainEt.setSelection(draftTexts.get(selectedPosition).length());
                } else {
                    // Clearing the box also fires afterTextChanged, which finds the text empty and
                    // stores nothing for this tab.
                    compainEt.setText("");
                }
                // A child from the previous tab must not carry over, so a new child has to be
                // picked before submitting.
                categoryId = null;
                contentAdapter.selectedPosition = 0;
                childCategories.clear();
                // Relies on categories having been set by showCategories; the position indexes
                // both categoryNames and categories.
                childCategories.addAll(categories.get(position).getChild());
                contentAdapter.notifyDataSetChanged();
            }
        });
        recyclerviewTitle.setAdapter(titleAdapter);

        contentAdapter = new MyCompainCotentAdpter(childCategories, this);
        contentAdapter.setListener(new MyCompainCotentAdpter.ChildSelectListener() {
            @Override
            public void onChildSelected(int childId) {
                // Stored as a string, the form CreateComplainOrderReq takes for category_id.
                categoryId=String.valueOf(childId);
            }
        });
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(this);
        contentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewContent.setLayoutManager(contentLayoutManager);
        recyclerviewContent.setAdapter(contentAdapter);


        long millis = System.currentTimeMillis();
        // Two hours ahead: 2*60*60*1000 = 7,200,000 ms. Opened at 14:30, the label shows 16:30 of
        // the same day.
        long nextdealTime = millis + 2 * 60 * 60 * 1000;
        StringBuilder sb = new StringBuilder();
        sb.append("您的投诉单将于在")
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(nextdealTime)))
                .append("前受理");
        dealCompainTimeTv.setText(sb.toString());

        compainEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing first means an empty box leaves no entry for the tab, so switching back
                // to it clears the text.
                if (draftTexts.containsKey(selectedPosition)) {
                    draftTexts.remove(selectedPosition);
                }
                if (s != null && s.toString().length() > 0) {
                    draftTexts.put(selectedPosition, s.toString());
                    // Example: pasting 502 characters stores them, then setText with the first 500
                    // fires this method again, which overwrites the entry with the 500-character
                    // text. The cursor is then moved to the end.
                    if (s.toString().length() > MAX_LENGTH) {
                        compainEt.setText(s.toString().substring(0, MAX_LENGTH));
                        compainEt.setSelection(MAX_LENGTH);
                    }
                }

            }
        });

    }

    @Override
    public void doBusiness() {
        // loading
        loadingController = new LoadingController.Builder(this, contentRootView)
                .setNetworkRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        mPresenter.loadCategories();
                    }
                })
                .setEmptyMessage("网络错误请重试")
                .build();
        mPresenter.loadCategories();
        loadingController.showLoading();
        // Phone and address are shown from UserPrefs and are not part of the request built in
        // submitComplain.
        compainPhone.setText(UserPrefs.getHumanMobile());
        compainAddress.setText(UserPrefs.getRoomAddress());
    }

    @OnClick({R.id.compain_commit})
    public void onClickViews(View v) {
        switch (v.getId()) {
            case R.id.compain_commit:
                String compainstr = compainEt.getText().toString();
                // Texts under 15 characters are rejected here, before the network or category is
                // checked.
                if (compainstr.length() < 15) {
                    Toast.makeText(this, "投诉内容不可少于15字", Toast.LENGTH_LONG).show();
                } else {
                    submitComplain(compainstr);
                }
                break;
        }
    }

    private void submitComplain(final String note) {
        // Checks run in order: network first, then category. Either failure returns before the
        // loading dialog is shown.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showNetworkError();
            return;
        }
        if (categoryId == null) {
            ToastUtils.show("请选择投诉类型", Gravity.CENTER);
            return;
        }
        // The loading dialog is shown before the request is built, so the catch hides it if any
        // step throws while the upload or order is being started.
        try {
            LoadingDialog.showLoading(this);
            final CreateComplainOrderReq req = new CreateComplainOrderReq();
            req.setCategory_id(categoryId);
            req.setNote(note);

            // 批量上传图片
            if (picAdapter.getCount() > 1) {
                // More than one grid entry means photos were picked. The order is sent only after
                // the uploader reports back, carrying the returned URLs.
                ImageBatchUploader uploader = new ImageBatchUploader(new ImageBatchUploader.BatchUploadListener() {
                    @Override
                    public void onBatchUploaded(boolean result, Map<String, String> urls) {
                        // A failed upload only hides the dialog; no order is created and no
                        // message is shown.
                        if (!result) {
                            LoadingDialog.hideLoading();
                            return;
                        }
                        List<String> urlList = new ArrayList<>();
                        if (urls != null) {
                            // The URLs are the map's values, taken in the map's iteration order,
                            // and their keys are dropped.
                            for (String path : urls.keySet()) {
                                urlList.add(urls.get(path));
                            }
                        }
                        req.setImages(urlList);
                        mPresenter.createComplainOrder(req);
                    }
                });
                uploader.addImagePaths(picAdapter.getPhotos());
                uploader.startUpload();
            } else {
                // With no photos the order is sent at once and setImages is never called.
                mPresenter.createComplainOrder(req);
            }
        } catch (Exception e) {
            LoadingDialog.hideLoading();
            ToastUtils.show("提交失败，请重试", Gravity.CENTER);
        }
        // Reached after the order or upload has been started, or after the catch has run; the two
        // early returns skip this event logging.
        dealEventUM("complain_submit");
        ApiRequester.logEvent("complain_submit");
    }
}
