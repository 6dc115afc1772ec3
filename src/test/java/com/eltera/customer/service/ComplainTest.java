/*
 * Runs the complaint flow end to end under Robolectric, from the routed complaint list to the
 * detail of the newly stored complaint. The test logs in as the tenant, opens the form, checks
 * that a short text is refused, and attaches a generated image through the picker's result. It
 * then submits and follows the success screen to the detail. Host.next hands over each newly
 * started activity in turn, so the steps must run in the order the screens open. The server's
 * "complaints" list, read through Screens.orders, is counted before and after to prove that
 * exactly one record was stored.
 */
package com.eltera.customer.service;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.complain.ui.ComplainApplySuccessActivity;
import com.eltera.customer.business.complain.ui.ComplainDetailActivity;
import com.eltera.customer.business.complain.ui.ComplainListActivity;
import com.eltera.customer.business.complain.ui.MyComplainActivity;
import com.eltera.customer.router.CustomerRouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.eltera.customer.service.Screens.TENANT;
import static com.eltera.customer.service.Screens.tap;
import static com.eltera.customer.service.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Complaints (/customer/complain): the form with its categories and photos, the list, the detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ComplainTest {

    @Test
    public void aComplaintWithAPhotoIsSubmittedListedAndShown() throws Exception {
        TestSupport.loginAs(TENANT);
        CustomerRouter.openUrl(Host.app(), "/customer/complain", "");
        Activity list = Host.next(3000);
        assertTrue(list instanceof ComplainListActivity);
        tap(list, "我要投诉");
        Activity form = Host.next(3000);
        assertTrue(form instanceof MyComplainActivity);
        waitText(form, "管家服务");
        // a category's first kind is chosen with it
        tap(form, "环境");
        waitText(form, "噪音");

        // an empty complaint is refused on the spot
        int before = Screens.orders("complaints").size();
        tap(form, "提交");
        assertEquals("投诉内容不可少于15字", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.compain_et)).setText("楼上每天深夜装修，电钻声音很大，影响休息");
        // Camera and storage permissions are granted up front, so no permission step stands
        // between the tap on the photo cell and the picker request that the next wait looks for.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = form.findViewById(R.id.gv_pics);
        TestSupport.waitFor("photo grid", () -> grid.getChildCount() > 0);
        Screens.click(grid.getChildAt(0).findViewById(R.id.repair_apply_photo_img));
        TestSupport.waitFor("image picker", () -> shadowOf(form).peekNextStartedActivityForResult() != null);
        // getNextStartedActivityForResult takes the recorded request off the queue. Passing the
        // same intent to receiveResult lets Robolectric deliver the result with the request code
        // the form used.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = new File(Host.app().getCacheDir(), "noise.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 32x32 PNG is written so the file exists and decodes as an image; only the
            // number of stored images is checked later.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        tap(form, "提交");
        Activity success = Host.next(8000);
        assertTrue(success instanceof ComplainApplySuccessActivity);
        assertEquals(before + 1, Screens.orders("complaints").size());
        JsonObject complaint = Screens.orders("complaints").get(before).getAsJsonObject();
        assertEquals("噪音", complaint.get("second_category").getAsString());
        assertEquals(1, complaint.getAsJsonArray("images").size());
        // The list opened first is still alive beneath the success screen, so this checks that it
        // refreshed and shows the category and its kind joined by " - ".
        waitText(list, "环境 - 噪音");

        tap(success, "查看详情");
        Activity detail = Host.next(3000);
        assertTrue(detail instanceof ComplainDetailActivity);
        // find matches substrings, so a prefix of the entered text is enough to recognise the
        // complaint.
        waitText(detail, "楼上每天深夜装修");
        assertTrue(Screens.shows(detail, "投诉已提交"));
    }
}
