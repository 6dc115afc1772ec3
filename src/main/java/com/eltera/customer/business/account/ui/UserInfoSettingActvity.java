/*
 * Shows and edits the stored user's profile: avatar, nickname, gender, zodiac sign and phone. On
 * each resume it renders the cached UserBean from UserPrefs, or asks the presenter to fetch one.
 * Taps on the five rows either open an in-place picker or launch another screen whose answer
 * arrives in onActivityResult. Edits go to the presenter; onModifySuccess then copies the value
 * stashed in a field before the request into the views and UserPrefs. The avatar takes the longest
 * path: pick, crop, upload through ImageBatchUploader, then modifyAvatar with the uploaded value.
 * Phone changes skip the presenter.
 */
package com.eltera.customer.business.account.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.eltera.customer.R;
import com.eltera.customer.business.account.presenter.AccountEditContracts;
import com.eltera.customer.business.account.helper.ImagePickHelper;
import com.eltera.customer.business.account.bean.ModifyImgResult;
import com.eltera.customer.business.account.presenter.ModifySettingsPresenterImpl;
import com.eltera.customer.business.common.upload.ImageBatchUploader;
import com.eltera.customer.business.login.UserBean;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.picker.builder.OptionPicker;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/customer/account")
public class UserInfoSettingActvity extends BaseActivity<ModifySettingsPresenterImpl>
        implements AccountEditContracts.ModifySettingsView {

    /**
     * Distinct request codes let onActivityResult tell the launched screens apart; the crop screen
     * is started from the pick result, so the avatar flow uses two of these codes in sequence.
     */
    private static final int REQUEST_PICK_HEAD_ICON = 1000;
    private static final int REQUEST_CROP_HEAD_ICON = 1001;
    private static final int REQUEST_NICK_NAME = 1002;
    private static final int REQUEST_PHONE = 1003;

    /**
     * Result extra keys read in onActivityResult: the phone and nickname screens must return their
     * new value under these names for it to be applied.
     */
    public static final String EXTRA_MODIFY_PHONE = "modify_phone";
    public static final String EXTRA_LOVE_NAME = "love_name";

    @BindView(R.id.userinfo_setting_head_icon)
    SimpleDraweeView userinfoSettingHeadIcon;

    @BindView(R.id.userinfo_setting_love_name_value)
    TextView userinfoSettingLoveNameValue;

    @BindView(R.id.userinfo_setting_sex_value)
    TextView userinfoSettingSexValue;

    @BindView(R.id.userinfo_setting_xz_value)
    TextView userinfoSettingXzValue;
    @BindView(R.id.userinfo_setting_phone_value)
    TextView userinfoSettingPhoneValue;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Filled once by initPickerData during init and passed as picker items, so a chosen index maps
     * straight back into the same list.
     */
    private ArrayList<String> constellations;//星座信息
    private ArrayList<String> genders;//性别信息

    /**
     * The cropped image's URI as a string; it is both the upload source and, once the server
     * accepts the avatar, what updateHeadIcon loads and saves.
     */
    private String headIconPath = "";
    /**
     * Set when cropping starts and read when the crop result returns, because the crop result's
     * Intent is never consulted.
     */
    private Uri headIconUri;
    /**
     * The unmasked number and the current nickname, kept so the edit screens open with the current
     * values.
     */
    private String phone;
    private String nickName;
    /**
     * Values sent to the presenter but not yet confirmed; onModifySuccess shows and saves
     * whichever value was set last.
     */
    private String selectedConstellation;
    private String selectedSex;
    private String pendingNickName;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_user_info_setting;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Picker data must exist before any click can open a picker.
        initPickerData();
        initToolbar();
    }

    private void initToolbar() {
        setPageTitle("个人设置");
        setToolbarBgColor(R.color.white);
        setToolbarTitleBgColor(R.color.white);
    }

    @Override
    protected void initPresenter() {
        // Attaching this activity lets the presenter call the ModifySettingsView callbacks below.
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {

    }

    /**
     * The phone row shows StringUtils.maskPhone's output, while the raw number is kept in phone
     * for the edit screen.
     */
    private void showUserInfo(UserBean user) {
        ImageLoader.load(user.avatar, userinfoSettingHeadIcon);
        userinfoSettingLoveNameValue.setText(user.nickname);
        userinfoSettingPhoneValue.setText(StringUtils.maskPhone(user.mobile));
        userinfoSettingSexValue.setText(user.gender);
        userinfoSettingXzValue.setText(user.constellation);

        phone = user.mobile;
        nickName = user.nickname;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from an edit screen. With no cached nickname,
        // the presenter's saveUser only fetches and stores the user; nothing calls onUserSaved, so
        // nothing is shown on this resume.
        UserBean user = UserPrefs.getUser();
        if (TextUtils.isEmpty(user.nickname)) {
            mPresenter.saveUser();
        } else {
            showUserInfo(user);
        }
    }

    @OnClick({R.id.userinfo_setting_head_icon_container,
            R.id.userinfo_setting_love_name_container,
            R.id.userinfo_setting_sex_container,
            R.id.userinfo_setting_xz_container,
            R.id.userinfo_setting_phone_container})
    public void onClickViews(View v) {
        String umId = null;
        // umId stays null for an id that no case matches, so no event is reported.
        switch (v.getId()) {
            case R.id.userinfo_setting_head_icon_container:
                //修改头像
                umId = "setting_modify_head_icon";
                ImagePickHelper.openPicker(UserInfoSettingActvity.this, REQUEST_PICK_HEAD_ICON);
                break;
            case R.id.userinfo_setting_love_name_container:
                //修改昵称
                umId = "setting_modify_nick_name";
                NavigationHelper.openNicknameEdit(this, REQUEST_NICK_NAME, nickName);
                break;
            case R.id.userinfo_setting_sex_container:
                //修改性别
                umId = "setting_modify_sex";
                new OptionPicker(this)
                        .setItems(genders)
                        .setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The bound check guards get; for example options1 = 1 picks 男,
                                // which is kept in selectedSex until onModifySuccess type 3.
                                if (options1 < genders.size()) {
                                    selectedSex = genders.get(options1);
                                    mPresenter.modifyGender(selectedSex);
                                }
                            }
                        })
                        .build().show();
                break;
            case R.id.userinfo_setting_xz_container:
                //修改星座
                umId = "setting_modify_xz";
                new OptionPicker(this)
                        .setItems(constellations)
                        .setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                if (options1 < constellations.size()) {
                                    selectedConstellation = constellations.get(options1);
                                    mPresenter.modifyConstellation(selectedConstellation);
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.userinfo_setting_phone_container:
                //修改手机号
                umId = "setting_modify_phone";
                NavigationHelper.openModifyPhone(this, REQUEST_PHONE, phone);
                break;
        }

        if (umId != null) {
            // Reported after the action has started, once per handled tap.
            dealEventUM(umId);
        }
    }

    private void initPickerData() {
        constellations = new ArrayList<String>();
        String[] constellationsTemp = {"白羊座", "金牛座", "双子座", "巨蟹座",
                "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"
        };
        // Inserting at i is the same as appending, because i always equals the list's current
        // size; the twelve names keep array order.
        for (int i = 0; i < constellationsTemp.length; i++) {
            constellations.add(i, constellationsTemp[i]);
        }
        genders = new ArrayList<>();
        genders.add("女");
        genders.add("男");
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving every pending field unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK_HEAD_ICON:
                // Only the first chosen path is cropped; cropImage's returned URI is remembered
                // for the crop result.
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths != null && paths.size() > 0) {
                    headIconUri = ImagePickHelper.cropImage(this,
                            REQUEST_CROP_HEAD_ICON, paths.get(0));
                }
                break;
            case REQUEST_CROP_HEAD_ICON:
                // Null if no crop was started from this instance, and then no upload happens.
                if (headIconUri != null) {
                    headIconPath = headIconUri.toString();
                    uploadHeadIcon();
                }
                break;
            case REQUEST_NICK_NAME:
                String newName = data.getStringExtra(EXTRA_LOVE_NAME);
                if (!TextUtils.isEmpty(newName)) {
                    // The name stays only in pendingNickName until the server confirms it in
                    // onModifySuccess type 1.
                    pendingNickName = newName;
                    mPresenter.modifyNickname(newName);
                }
                break;
            case REQUEST_PHONE:
                String phoneN = data.getStringExtra(EXTRA_MODIFY_PHONE);
                if (!TextUtils.isEmpty(phoneN)) {
                    // Saved to UserPrefs and shown unmasked right away; the next onResume
                    // re-renders it masked through showUserInfo.
                    UserPrefs.saveMobile(phoneN);
                    this.phone = phoneN;
                    userinfoSettingPhoneValue.setText(phoneN);
                }
                break;
        }
    }

    /**
     * Runs only after the server accepted the avatar, so the view and the cached avatar switch to
     * the local cropped image together.
     */
    private void updateHeadIcon() {
        ImageLoader.load(headIconPath, userinfoSettingHeadIcon);
        UserPrefs.saveAvatar(headIconPath);
    }

    private void uploadHeadIcon() {
        // The dialog stays up through upload and modifyAvatar; it is hidden on upload failure, in
        // onModifySuccess type 2, or in onModifyError.
        LoadingDialog.showLoading(this);

        // On success, paths maps each local path to its uploaded value, and that value, not the
        // local path, is sent as the avatar.
        ImageBatchUploader uploader = new ImageBatchUploader(new ImageBatchUploader.BatchUploadListener() {
            @Override
            public void onBatchUploaded(boolean success, Map<String, String> paths) {
                if (!success) {
                    LoadingDialog.hideLoading();
                } else {
                    // This list collects the map's values, and only the first is sent, so one
                    // uploaded image is expected.
                    List<String> uploadedKeys = new ArrayList<>();
                    for (String localPath : paths.keySet()) {
                        uploadedKeys.add(paths.get(localPath));
                    }
                    if (uploadedKeys != null && uploadedKeys.size() > 0) {
                        mPresenter.modifyAvatar(uploadedKeys.get(0));
                    }
                }
            }
        });
        // A single image is queued, and the public bucket is chosen before starting.
        uploader.addImagePath(this.headIconPath);
        uploader.usePublicBucket();
        uploader.startUpload();


    }

    @Override
    public void onModifySuccess(int type, ModifyImgResult result) {
        // 1: nickname, 2: avatar, 3: gender, 4: constellation
        if (type == 1) {
            // The result argument is read for no type; each branch uses the value stashed before
            // its request.
            userinfoSettingLoveNameValue.setText(pendingNickName);
            nickName = pendingNickName;
            UserPrefs.saveNickname(pendingNickName);
        } else if (type == 2) {
            // Only the avatar flow showed the loading dialog, so only type 2 hides it.
            LoadingDialog.hideLoading();
            updateHeadIcon();
        } else if (type == 3) {
            userinfoSettingSexValue.setText(selectedSex);
            UserPrefs.saveSexName(selectedSex);
        } else if (type == 4) {
            userinfoSettingXzValue.setText(selectedConstellation);
            UserPrefs.saveConstellation(selectedConstellation);
        }
    }

    @Override
    public void onModifyError(HttpError error) {
        // Covers every failed modify and ends the avatar flow; the views keep their old text while
        // the pending fields keep the rejected values.
        LoadingDialog.hideLoading();
        ToastUtils.show(error.description);
    }

    @Override
    public void onUserSaved(UserBean user) {
        // Uses the same rendering path as a cached user in onResume.
        showUserInfo(user);
    }

    @Override
    public void onSaveError(HttpError error) {
        // Only a toast is shown; the rows keep whatever they displayed before.
        ToastUtils.show(error.description);
    }
}
