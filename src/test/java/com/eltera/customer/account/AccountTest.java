/*
 * Runs the account screens under Robolectric against the in-process backend that TestDKApplication
 * holds. One test changes nickname, gender and avatar on the user info screen and checks both the
 * backend's stored profile and the text on screen. Two more tests walk the phone-change screen
 * through an image code for the current number, one for the new number, and then an SMS code.
 * Activities started for a result are taken from the shadow's queue, built by hand and answered
 * with receiveResult. Each read of the backend store holds the backend's monitor.
 */
package com.eltera.customer.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.eltera.backend.Store;
import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.account.ui.ModifyPhoneNumActvity;
import com.eltera.customer.business.account.ui.UserInfoLoveNameEditActvity;
import com.eltera.customer.business.account.ui.UserInfoSettingActvity;
import com.eltera.customer.common.subscriber.ApiClient;
import com.eltera.customer.data.prefs.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** A new user with this mobile, logged in. */
    private static Store.User newUserLoggedIn(String mobile) {
        // The user is created while holding the backend's monitor, as every store access in this
        // class does, so it never interleaves with other code that locks the same object.
        Store.User user;
        synchronized (TestDKApplication.backend) {
            user = TestDKApplication.backend.store().newUser(mobile);
        }
        // Logging in comes after the user exists, so the session belongs to this new user.
        TestSupport.loginAs(mobile);
        return user;
    }

    private static String profile(Store.User user, String key) {
        synchronized (TestDKApplication.backend) {
            return user.profile().get(key).getAsString();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Writes an 8×8 RGB picture as PNG and returns the same file, so a call can sit inline where a
     * File is expected.
     */
    static File png(File file) throws Exception {
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void nicknameGenderAndAvatarAreStoredAndShown() throws Exception {
        Store.User user = newUserLoggedIn("13900000301");
        Activity screen = Robolectric.buildActivity(UserInfoSettingActvity.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);

        // nickname: the edit screen returns the new name
        screen.findViewById(R.id.userinfo_setting_love_name_container).performClick();
        // The click starts the nickname editor for a result; the intent is taken from the shadow's
        // queue and used to build that screen.
        Intent editIntent = shadow.getNextStartedActivityForResult().intent;
        Activity edit = Robolectric.buildActivity(UserInfoLoveNameEditActvity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.love_name_input)).setText("住在望京西园三区的快乐小蛋");
        edit.findViewById(R.id.love_name_save).performClick();
        assertTrue(edit.isFinishing());
        // Hands the editor's result code and intent back to the settings screen, as the system
        // would; without this the settings screen never hears of the new name.
        shadow.receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Storing and showing are awaited separately: the first reads the backend profile, the
        // second reads the settings screen's label.
        TestSupport.waitFor("nickname stored", () -> "住在望京西园三区的快乐小蛋".equals(profile(user, "nickname")));
        TestSupport.waitFor("nickname shown", () -> "住在望京西园三区的快乐小蛋".equals(text(screen, R.id.userinfo_setting_love_name_value)));

        // gender: the option picker's second entry
        screen.findViewById(R.id.userinfo_setting_sex_container).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Index 1 is the picker's second entry, which the asserts below expect to be shown and
        // stored as 男.
        Host.find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        // Clicks the dialog's 确定 button, found by its text in the dialog's view tree.
        clickText(picker.getWindow().getDecorView(), "确定");
        TestSupport.waitFor("gender shown", () -> "男".equals(text(screen, R.id.userinfo_setting_sex_value)));
        assertEquals("男", profile(user, "gender"));

        // avatar: picked, cropped, uploaded, then stored
        screen.findViewById(R.id.userinfo_setting_head_icon_container).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File photo = png(new File(screen.getCacheDir(), "picked.png"));
        // Answers the picker with a file Uri for the cached PNG; the next started intent is the
        // crop screen that follows.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // another app's crop screen is lent a content Uri for the crop, the cached file it names
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Writes a picture into the cache file named by the Uri's last segment, as a crop screen
        // would, before the crop result is sent back.
        png(new File(screen.getCacheDir(), output.getLastPathSegment()));
        // The crop result carries no data, so the screen has to find the crop in the output file
        // it chose itself.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        TestSupport.waitFor("avatar stored", () -> UserPrefs.getAvatar().endsWith(".jpg"));
        // kept as an address the picture is served at, so a later login shows it
        try (InputStream in = new URL(profile(user, "avatar")).openStream()) {
            assertNotNull(ImageIO.read(in));
        }

        // shown again on return
        Activity again = Robolectric.buildActivity(UserInfoSettingActvity.class).setup().get();
        assertEquals("住在望京西园三区的快乐小蛋", text(again, R.id.userinfo_setting_love_name_value));
        assertEquals("男", text(again, R.id.userinfo_setting_sex_value));
    }

    /** Asks for an SMS code to the new number: the image code dialog, which first is the current number's. */
    private static DialogFragment askCode(FragmentActivity screen, String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.modify_phone_new)).setText(phone);
        // Sending a code first opens the image-code dialog for the current number; with null, any
        // such dialog counts.
        screen.findViewById(R.id.modify_phone_send_code).performClick();
        return codeDialogAfter(screen, null);
    }

    /** The image code dialog showing once the given one is gone. */
    private static DialogFragment codeDialogAfter(FragmentActivity screen, DialogFragment previous) {
        // The dialog is found by its fragment tag; requiring it to differ from previous tells the
        // second number's dialog apart from the first, and a non-null getDialog means it has been
        // created.
        TestSupport.waitFor("image code dialog", () -> {
            DialogFragment shown = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("img_vertify_num");
            return shown != null && shown != previous && shown.getDialog() != null;
        });
        // Looked up again once the wait ends, since the lambda's result holds only a boolean.
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("img_vertify_num");
    }

    /** Looks at the image as the user does, and reads the code it shows. */
    private static String imageCode(String phone) throws Exception {
        // The image is fetched and decoded first, as a user would see it, and the expected code is
        // then read from the store's img_codes seed for that number.
        try (InputStream in = new URL(ApiClient.getBaseUrl() + "api/v2/mobile/img-code?mobile=" + phone).openStream()) {
            assertNotNull(ImageIO.read(in));
        }
        synchronized (TestDKApplication.backend) {
            return TestDKApplication.backend.store().seed().getAsJsonObject("img_codes").get(phone).getAsString();
        }
    }

    private static void answer(DialogFragment dialog, String code) {
        ((EditText) dialog.getDialog().findViewById(R.id.et_img_num)).setText(code);
        // tv_sure submits the code typed into et_img_num.
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void changingThePhoneWithTheRightCodesStoresIt() throws Exception {
        Store.User user = newUserLoggedIn("13900000311");
        Intent intent = new Intent().putExtra("phone", "13900000311");
        FragmentActivity screen = Robolectric.buildActivity(ModifyPhoneNumActvity.class, intent).setup().get();

        // The current number's code must be answered before the new number's dialog shows.
        DialogFragment current = askCode(screen, "13900000312");
        answer(current, imageCode("13900000311"));
        answer(codeDialogAfter(screen, current), imageCode("13900000312"));
        TestSupport.waitFor("sms sent", () -> screen.getString(R.string.account_modify_phone_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.modify_phone_code)).setText(TestDKApplication.backend.lastSmsCode("13900000312"));
        screen.findViewById(R.id.modify_phone_submit).performClick();

        TestSupport.waitFor("changed", screen::isFinishing);
        assertEquals("13900000312", profile(user, "mobile"));
        // The screen's result intent reports the new number under EXTRA_MODIFY_PHONE.
        assertEquals("13900000312", shadowOf(screen).getResultIntent().getStringExtra(UserInfoSettingActvity.EXTRA_MODIFY_PHONE));
    }

    @Test
    public void wrongCodesShowTheServersMessage() throws Exception {
        Store.User user = newUserLoggedIn("13900000321");
        Intent intent = new Intent().putExtra("phone", "13900000321");
        FragmentActivity screen = Robolectric.buildActivity(ModifyPhoneNumActvity.class, intent).setup().get();

        // the current number's image code, then the new number's: each refused once
        DialogFragment current = askCode(screen, "13900000322");
        // Whichever of "0000" and "1111" differs from the right code is sent, so the answer is
        // always wrong: a right code of 0000 gives 1111, any other gives 0000.
        answer(current, imageCode("13900000321").equals("0000") ? "1111" : "0000");
        TextView currentTitle = current.getDialog().findViewById(R.id.title);
        // A refused image code shows the error in the same dialog's title, and the dialog stays
        // open for a second try.
        TestSupport.waitFor("current number refused", () -> "图形验证码错误".equals(currentTitle.getText().toString()));
        answer(current, imageCode("13900000321"));

        DialogFragment dialog = codeDialogAfter(screen, current);
        String right = imageCode("13900000322");
        answer(dialog, right.equals("0000") ? "1111" : "0000");
        TextView title = dialog.getDialog().findViewById(R.id.title);
        TestSupport.waitFor("image code refused", () -> "图形验证码错误".equals(title.getText().toString()));
        // No SMS code exists for the new number while its image code is refused.
        assertEquals(null, TestDKApplication.backend.lastSmsCode("13900000322"));

        answer(dialog, imageCode("13900000322"));
        TestSupport.waitFor("sms sent", () -> screen.getString(R.string.account_modify_phone_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        String sms = TestDKApplication.backend.lastSmsCode("13900000322");
        ((EditText) screen.findViewById(R.id.modify_phone_code)).setText(sms.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.modify_phone_submit).performClick();

        TestSupport.waitFor("sms code refused", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused SMS code leaves the screen open and the stored mobile unchanged.
        assertFalse(screen.isFinishing());
        assertEquals("13900000321", profile(user, "mobile"));
    }

    /**
     * Searches depth first and clicks the first TextView whose text matches. performClick returns
     * false when no listener ran, so a match without a listener lets the search go on; true stops
     * it.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
