/*
 * Lets the user edit a nickname and hands the trimmed text back as the activity result; nothing
 * here sends it to a server.
 */
package com.eltera.customer.business.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.KeyboardUtils;
import com.eltera.lib.common.util.ToastUtils;

/**
 * 修改昵称: opened by NavigationHelper.openNicknameEdit with the current name under "nickName";
 * saving returns the new name to UserInfoSettingActvity under EXTRA_LOVE_NAME.
 */
public class UserInfoLoveNameEditActvity extends BaseActivity {

    private EditText nameInput;
    /**
     * Null or empty when the opener passes no name, and the field then starts blank.
     */
    private String nickName;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
        nickName = extras.getString("nickName");
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_user_info_love_name_edit;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.account_nickname_title));
        nameInput = (EditText) findViewById(R.id.love_name_input);
        TextView saveButton = (TextView) findViewById(R.id.love_name_save);
        if (!TextUtils.isEmpty(nickName)) {
            nameInput.setText(nickName);
            // Puts the cursor after the last character so that typing appends to the current name.
            nameInput.setSelection(nickName.length());
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Left empty: the screen has no presenter and no work beyond returning a result.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    public void doBusiness() {
    }

    private void save() {
        // Trimmed first, so a name of only spaces counts as empty and is refused.
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getString(R.string.account_nickname_empty));
            return;
        }
        // The keyboard is hidden before finishing so it does not stay up over the screen returned
        // to.
        KeyboardUtils.hideSoftInput(this);
        Intent data = new Intent();
        data.putExtra(UserInfoSettingActvity.EXTRA_LOVE_NAME, name);
        setResult(RESULT_OK, data);
        finish();
    }
}
