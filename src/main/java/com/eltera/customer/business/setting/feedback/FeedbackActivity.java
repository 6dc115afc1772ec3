/*
 * Feedback form: the user picks a proposal type from server-loaded tags, adds optional photos and
 * a note, and submits. doBusiness asks the presenter for tags, and showProposalTypes or
 * onProposalLoadFailed hides the loading dialog the request opened. On submit, photos are first
 * uploaded by ImageBatchUploader and the returned values are sent with the type and note through
 * the presenter, which answers via onSubmitSucceeded or onSubmitFailed. When no tags were loaded,
 * submit needs only a note or a photo, sends nothing, and closes after 1.5 seconds as if it
 * succeeded.
 */
package com.eltera.customer.business.setting.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.PhotoGridAdapter;
import com.eltera.customer.business.common.listener.BooleanCallback;
import com.eltera.customer.business.common.upload.ImageBatchUploader;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.ListUtils;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.WrapGridView;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.zhihu.matisse.Matisse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 意见反馈 详情
 */
@Route(path = "/customer/feedback")
public class FeedbackActivity extends BaseActivity<FeedbackPresenterImpl> implements FeedbackContract.FeedbackView {

    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.gv_pics)
    WrapGridView mGvPics;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Request code that onActivityResult matches to recognise results from the image picker.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 1111;
    /**
     * Holds the chosen photo paths; getPhotos feeds the uploader and getRemainingCount caps the
     * picker.
     */
    private PhotoGridAdapter picAdapter;// 图片列表

    public static Intent newIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void init(@Nullable Bundle bundle) {
        //标题
        setPageTitle(getString(R.string.feedback_title));

        //图片选择
        mGvPics.setAdapter(picAdapter = new PhotoGridAdapter(this));
        // picAdapterListener is a field initializer, so it is already set when init runs.
        picAdapter.setOnPhotoActionListener(picAdapterListener);
    }

    @Override
    protected void initPresenter() {
        // The view must be attached before loadProposalTypes, since the presenter delivers results
        // through getView().
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // Opened here and closed by showProposalTypes or onProposalLoadFailed.
        LoadingDialog.showLoading(this);
        mPresenter.loadProposalTypes();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        submitFeedback();
    }

    /**
     * 检查权限，选择图片
     */
    private void checkPermissionAndPickPhoto() {
        //事件记录
        dealEventUM("feedback_selected_camera");
        //外部存储与拍照
        NavigationHelper.requestPermissions(
                this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new BooleanCallback() {
                    @Override
                    public void onResult(Boolean value) {
                        if (value) {
                            // The picker is limited to the slots the grid has left.
                            NavigationHelper.openImagePicker(FeedbackActivity.this, picAdapter.getRemainingCount(), REQUEST_CODE_PICK_PHOTO);
                        } else {
                            ToastUtils.show(getString(R.string.permission_album));
                        }
                    }
                });
    }

    /**
     * 获取图片结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //选择图片
            case REQUEST_CODE_PICK_PHOTO:
                // Matisse returns the chosen file paths, which the grid appends.
                picAdapter.addPhotos(Matisse.obtainPathResult(data));
                break;
        }

    }

    /**
     * 开始网络 请求-提交反馈
     */
    private void submitFeedback() {
        //事件 提交
        dealEventUM("feedback_selected_submit");
        // The network check comes first, so offline taps never open the loading dialog.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showNoNetwork();
            return;
        }

        //提交选中的
        if (mFlowLayout.getAdapter() == null || mFlowLayout.getAdapter().getCount() <= 0) {
            //有笔记 或者 有图片 即可
            String note = mEtNote.getText().toString().trim();
            if (picAdapter.getPhotos().size() > 0 || !StringUtils.isBlank(note)) {
                LoadingDialog.showLoading(this);
                // postDelayed on the submit view runs finishWithSuccess on the UI thread 1500 ms
                // later.
                mTvSubmit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishWithSuccess();
                    }
                }, 1500);
            } else {
                // With neither photo nor note, the form stays open and a hint is shown.
                ToastUtils.show(getString(R.string.feedback_optional_tip));
            }
            return;
        }

        // Any exception in this block hides the loading dialog and tells the user. That includes
        // toArray()[0] on an empty selection.
        try {
            LoadingDialog.showLoading(this);
            // The first element of the selected index set picks the tag.
            int index = (int) mFlowLayout.getSelectedList().toArray()[0];
            // The index is turned back into the tag string that the adapter was built from.
            final String proposalType = (String) mFlowLayout.getAdapter().getItem(index);
            final String note = mEtNote.getText().toString().trim();
            //判断图片
            if (picAdapter != null && picAdapter.getPhotos().size() > 0) {
                // The listener fires once the batch finishes; flag tells whether the upload
                // succeeded.
                ImageBatchUploader uploader = new ImageBatchUploader(new ImageBatchUploader.BatchUploadListener() {
                    @Override
                    public void onBatchUploaded(boolean flag, Map<String, String> map) {
                        // On a failed upload the loading dialog is hidden and nothing is sent.
                        if (!flag) {
                            LoadingDialog.hideLoading();
                            return;
                        }
                        // Only the map's values are sent, in keySet iteration order. A null map
                        // sends an empty list.
                        List<String> uploadedImages = new ArrayList<>();
                        if (map != null) {
                            for (String key : map.keySet()) {
                                uploadedImages.add(map.get(key));
                            }
                        }
                        // On this path the loading dialog stays open until the presenter reports
                        // back.
                        mPresenter.submitFeedback(proposalType, note, uploadedImages);
                    }
                });
                uploader.addImagePaths(picAdapter.getPhotos());
                // Paths must be added before startUpload.
                uploader.startUpload();
            } else {
                // Without photos the request goes out at once with an empty picture list.
                mPresenter.submitFeedback(proposalType, note, new ArrayList<String>());
            }
        } catch (Exception e) {
            LoadingDialog.hideLoading();
            ToastUtils.show("提交失败，请重试");
        }
    }

    /**
     * 提交成功
     */
    private void finishWithSuccess() {
        // Shared end of both the real and the tagless submit: close the dialog, toast, and finish.
        LoadingDialog.hideLoading();
        ToastUtils.show(getString(R.string.feedback_success));
        finish();
    }

    /**
     * 获取标签
     */
    @Override
    public void showProposalTypes(final List<String> proposalTypes) {
        LoadingDialog.hideLoading();
        ListUtils.check(proposalTypes);
        // An empty list leaves the adapter unset, so submit takes the no-tags path.
        if (proposalTypes.size() > 0) {
            mFlowLayout.setVisibility(View.VISIBLE);
            mFlowLayout.setAdapter(new TagAdapter(proposalTypes) {
                @Override
                public View getView(FlowLayout parent, int position, Object data) {
                    return createTagView(parent, position, (String) data);
                }

                public View createTagView(FlowLayout parent, int position, String data) {
                    TextView textView = (TextView) LayoutInflater.from(FeedbackActivity.this).
                            inflate(R.layout.item_feedback_proposal_types, mFlowLayout, false);
                    textView.setText(proposalTypes.get(position));
                    return textView;
                }
            });
            // Submit is enabled only while at least one tag is selected.
            mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

                @Override
                public void onSelected(Set<Integer> selectedSet) {
                    if (selectedSet.size() > 0) {
                        mTvSubmit.setEnabled(true);
                    } else {
                        mTvSubmit.setEnabled(false);
                    }
                }
            });
        }
    }

    /**
     * 获取标签失败
     */
    @Override
    public void onProposalLoadFailed(HttpError error) {
        LoadingDialog.hideLoading();
        // Submit is enabled on failure so the no-tags path can still be used.
        mTvSubmit.setEnabled(true);
    }

    /**
     * 提交成功
     */
    @Override
    public void onSubmitSucceeded() {
        finishWithSuccess();
    }

    /**
     * 提交失败
     */
    @Override
    public void onSubmitFailed(HttpError error) {
        // A failure hides the loading dialog, shows the error and keeps the screen open so the
        // user can submit again.
        LoadingDialog.hideLoading();
        ToastUtils.show(error.description);
    }

    private PhotoGridAdapter.OnPhotoActionListener picAdapterListener = new PhotoGridAdapter.OnPhotoActionListener() {
        @Override
        public void onPhotoClick(int position, String path) {
        }

        @Override
        public void onDeleteClick(int position) {
            // Removing by position updates the grid and frees a picker slot.
            picAdapter.removePhoto(position);
        }

        @Override
        public void onAddClick() {
            checkPermissionAndPickPhoto();
        }
    };
}
