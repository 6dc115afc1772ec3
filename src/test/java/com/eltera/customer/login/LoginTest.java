/*
 * Exercises login by SMS code, WeChat sign-in followed by phone binding, and logout, against the
 * in-process backend. Each test starts from cleared user prefs and opens the login screen through
 * the router, catching it with Host.next. requestCode triggers a code and reads it back from the
 * backend so the test can type it in. The WeChat identity is injected into UMShareAPI before the
 * click and reset in tearDown so it cannot reach other tests.
 */
package com.eltera.customer.login;

import android.app.Activity;
import android.widget.EditText;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.common.session.SessionManager;
import com.eltera.customer.business.login.bindphone.BindPhoneActivity;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Every test starts logged out, so a stored mobile after a test can only come from that
        // test's own login.
        UserPrefs.clearUser();
    }

    @After
    public void tearDown() {
        // A leftover injected identity would turn any later WeChat click into a sign-in as that
        // user.
        UMShareAPI.setSignInIdentity(null);
    }

    private static Activity openLogin() throws Exception {
        CustomerRouter.openLogin(Host.app());
        // The router starts the login screen and Host.next hands it back; its class is checked by
        // name.
        Activity login = Host.next(3000);
        assertEquals("com.eltera.customer.business.login.LoginActivity", login.getClass().getName());
        return login;
    }

    /** Types the phone, asks for a code and waits until the backend has sent a new one. */
    private static String requestCode(Activity screen, String phone) {
        // The earlier code is recorded so that the wait ends only on a newly sent code, never on
        // one left from a previous request; this also works when earlier is null.
        String earlier = TestDKApplication.backend.lastSmsCode(phone);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.tv_sendVerifyCode).performClick();
        // The null check comes first because equals is called on the new value.
        TestSupport.waitFor("sms code", () -> TestDKApplication.backend.lastSmsCode(phone) != null
                && !TestDKApplication.backend.lastSmsCode(phone).equals(earlier));
        return TestDKApplication.backend.lastSmsCode(phone);
    }

    @Test
    public void phoneAndSentCodeLogIn() throws Exception {
        Activity login = openLogin();
        String code = requestCode(login, "13800000001");
        ((EditText) login.findViewById(R.id.et_verifyCode)).setText(code);
        login.findViewById(R.id.tv_login).performClick();

        // The wait needs both the finished screen and the saved mobile, so the user must actually
        // be stored before the later checks run.
        TestSupport.waitFor("logged in", () -> login.isFinishing() && "13800000001".equals(UserPrefs.getMobile()));
        assertTrue(UserPrefs.isLoggedIn());
        assertTrue(UserPrefs.isCustomer());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStoresNoUser() throws Exception {
        Activity login = openLogin();
        String code = requestCode(login, "13800000001");
        ((EditText) login.findViewById(R.id.et_verifyCode)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();

        TestSupport.waitFor("error toast", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.isLoggedIn());
        assertNull(UserPrefs.getMobile());
        assertFalse(login.isFinishing());
    }

    @Test
    public void invalidPhoneSendsNoCode() throws Exception {
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.et_phone)).setText("1380000");
        login.findViewById(R.id.tv_sendVerifyCode).performClick();
        // The returned activity is ignored; the call only gives the click up to 300 ms to start
        // anything.
        Host.next(300);

        assertEquals(login.getString(R.string.login_phone_illegal), ShadowToast.getTextOfLatestToast());
        assertNull(TestDKApplication.backend.lastSmsCode("1380000"));
        // The send button stays enabled because no send was started.
        assertTrue(login.findViewById(R.id.tv_sendVerifyCode).isEnabled());
    }

    @Test
    public void wechatSignInBindsPhoneThenLogsIn() throws Exception {
        Map<String, String> identity = new HashMap<>();
        identity.put("unionid", "oWxNewUnion01");
        identity.put("openid", "oWxNewOpen01");
        identity.put("name", "Wei");
        identity.put("gender", "男");
        identity.put("profile_image_url", "");
        identity.put("province", "");
        identity.put("city", "");
        // The login screen's WeChat click receives this identity instead of a real sign-in; the
        // empty values leave the avatar and region blank.
        UMShareAPI.setSignInIdentity(identity);

        Activity login = openLogin();
        login.findViewById(R.id.iv_wechatLogin).performClick();
        // An identity unknown to the backend leads to the bind screen, and the user is not yet
        // logged in.
        Activity bind = Host.next(5000);
        assertTrue(bind instanceof BindPhoneActivity);
        assertFalse(UserPrefs.isLoggedIn());

        String code = requestCode(bind, "13900000077");
        ((EditText) bind.findViewById(R.id.et_verifyCode)).setText(code);
        bind.findViewById(R.id.tv_bind).performClick();

        // A successful bind closes both the bind and the login screens and stores the new phone;
        // the nickname and gender come from the injected identity.
        TestSupport.waitFor("bound and logged in", () -> bind.isFinishing() && login.isFinishing()
                && "13900000077".equals(UserPrefs.getMobile()));
        assertEquals("Wei", UserPrefs.getNickname());
        assertEquals("男", UserPrefs.getUser().gender);
    }

    @Test
    public void logoutClearsTheUser() {
        TestSupport.loginAs("13800000001");
        assertTrue(UserPrefs.isLoggedIn());

        // Logout is called directly; no screen is involved.
        SessionManager.onLogout();

        assertFalse(UserPrefs.isLoggedIn());
        assertNull(UserPrefs.getMobile());
    }
}
