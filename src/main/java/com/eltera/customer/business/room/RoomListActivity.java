/*
 * Routed screen that hosts a RoomFragment with a back button, passing it the rent type, search
 * text and position injected from the intent. New intents and back presses go to that fragment
 * first.
 */
package com.eltera.customer.business.room;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.ActivityResultListener;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.widget.FragmentUtils;

@Route(path = "/customer/room/list")
public class RoomListActivity extends BaseActivity {

    @Autowired(name = "search_text")
    String searchText;
    @Autowired(name = "rent_type")
    String rentType;
    @Autowired(name = "position")
    String position;

    /**
     * Held as ActivityResultListener so new intents and back presses can be forwarded; it is the
     * RoomFragment added in init.
     */
    private ActivityResultListener contentFragment;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_room_list;
    }

    @SuppressLint("InflateParams")
    @Override
    public void init(@Nullable Bundle savedInstanceState) {

        // Null extras are harmless: RoomFragment reads them with Bundle.getString defaults, which
        // return "" for absent or null values.
        contentFragment = RoomFragment.newInstance(true, rentType, searchText, position);
        FragmentUtils.addFragment(getSupportFragmentManager(), (RoomFragment) contentFragment, R.id.container);

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent runs first so getIntent afterwards returns the new extras; the fragment then
        // re-runs its search from them.
        setIntent(intent);
        if (contentFragment != null)
            contentFragment.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance, and when it closes an open filter menu the activity
        // stays open.
        if (contentFragment != null)
            if (contentFragment.onBackPressed())
                return;
        super.onBackPressed();
    }
}
