/*
 * Hosts either the landlord or the tenant screen in R.id.container and swaps between them. init
 * picks the first one from the landlord flag and the saved identity. Later UserSwitchEvent posts,
 * such as the one from LandlordFragment's switch button or on logout, save the new identity and
 * replace the child with a sliding animation. The saved value is what the next init reads.
 */
package com.eltera.customer.business.me;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.eltera.customer.R;
import com.eltera.customer.business.me.landlord.LandlordFragment;
import com.eltera.customer.business.me.tenant.TenantFragment;
import com.eltera.customer.data.prefs.SettingPrefs;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.event.UserSwitchEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.FragmentUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@EventBusRegistered
public class MeFragment extends BaseFragment {

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_main_me;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        String userIdentity = SettingPrefs.getUserIdentity();
        // A landlord user with no saved identity, or with "tenant" saved, starts on the tenant
        // screen; only a landlord with a non-blank value other than "tenant" starts on the
        // landlord screen.
        if (UserPrefs.isLandlord()//如果是房东，必须是登录用户，有房东身份才可以取缓存来确定默认显示的Tab
                && !StringUtils.isBlank(userIdentity)
                && !"tenant".equals(userIdentity)) {
            //房东
            FragmentUtils.replaceFragment(getChildFragmentManager(),
                    LandlordFragment.newInstance(), R.id.container, LandlordFragment.class.getSimpleName());
        } else {
            //租客
            FragmentUtils.replaceFragment(getChildFragmentManager(),
                    TenantFragment.newInstance(), R.id.container, TenantFragment.class.getSimpleName());
        }
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void doBusiness() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSwitchEvent event) {
        String userIdentity = event.userIdentity;
        // Saving before the replace keeps the preference in step with what is shown, so recreating
        // the fragment restores the same screen.
        switch (userIdentity) {
            case "tenant":
                //租客
                SettingPrefs.saveUserIdentity("tenant");
                FragmentUtils.replaceFragmentWithAnim(getChildFragmentManager(),
                        TenantFragment.newInstance(), R.id.container, TenantFragment.class.getSimpleName(),
                        "left_in_left_out");
                break;
            case "landlord":
                //房东
                SettingPrefs.saveUserIdentity("landlord");
                FragmentUtils.replaceFragmentWithAnim(getChildFragmentManager(),
                        LandlordFragment.newInstance(), R.id.container,
                        LandlordFragment.class.getSimpleName(), "right_in_right_out");
                break;
            // Any other identity string leaves the shown screen and the saved value unchanged.
            default:
                break;
        }
    }
}
