/*
 * Drives the customer app's repair screens end to end under Robolectric, against a local order
 * store that the Screens helpers read back. openForm logs in as TENANT and walks from the repair
 * list through the category picker to the submit form. The first test fills that form, feeds a
 * photo through a faked camera result, submits, opens the detail and cancels. The second checks
 * that a missing area blocks submission. The third rates a finished order through the evaluation
 * screen, using touch to press the star bar.
 */
package com.eltera.customer.service;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.evaluate.EvaluateActivity;
import com.eltera.customer.business.repair.ui.RepairApplyCategoryActivity;
import com.eltera.customer.business.repair.ui.RepairApplySubmitActivity;
import com.eltera.customer.business.repair.ui.RepairApplySuccessActivity;
import com.eltera.customer.business.repair.ui.RepairDetailActivity;
import com.eltera.customer.business.repair.ui.RepairListActivity;
import com.eltera.customer.common.widget.StarBar;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.util.CameraUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.eltera.customer.service.Screens.TENANT;
import static com.eltera.customer.service.Screens.shows;
import static com.eltera.customer.service.Screens.tap;
import static com.eltera.customer.service.Screens.tapInDialog;
import static com.eltera.customer.service.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Repair orders (/customer/repair/*) and the service evaluation (/customer/evaluate).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RepairTest {

    /** From the repair list's banner to the form of the category "电路". */
    private static Activity openForm() throws Exception {
        TestSupport.loginAs(TENANT);
        CustomerRouter.openRepairList(Host.app());
        // Each screen is taken as the activity the app starts next, and its type is checked before
        // use, so a wrong route fails here rather than at a later lookup.
        Activity list = Host.next(3000);
        assertTrue(list instanceof RepairListActivity);
        waitText(list, "水电 - 水龙头");
        Screens.click(list.findViewById(R.id.list_iv));
        Activity category = Host.next(3000);
        assertTrue(category instanceof RepairApplyCategoryActivity);
        tap(category, "电路");
        Activity form = Host.next(3000);
        assertTrue(form instanceof RepairApplySubmitActivity);
        // Waiting for an area name ensures the areas have loaded before tests tap one.
        waitText(form, "厨房");
        return form;
    }

    @Test
    public void aRepairWithAPhotoIsSubmittedListedShownAndCancelled() throws Exception {
        Activity form = openForm();
        tap(form, "厨房");
        // Picking a date opens a dialog whose confirm button accepts the preselected date.
        Screens.click(form.findViewById(R.id.repair_apply_date_click));
        tapInDialog("确定");
        ((EditText) form.findViewById(R.id.repair_apply_des_click)).setText("卧室插座没电了");

        // the add cell opens the camera; the camera writes the photo where the app asked
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = form.findViewById(R.id.grid_view);
        TestSupport.waitFor("photo grid", () -> grid.getChildCount() > 0);
        // The first grid cell is the add cell, so clicking its image starts the camera.
        grid.getChildAt(0).findViewById(R.id.repair_apply_photo_img).performClick();
        TestSupport.waitFor("camera", () -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera must be handed a content URI, yet the photo is written to the file path of
        // CameraUtils.getImageUri(); the test relies on both naming the same place.
        assertEquals("content", output.getScheme());
        try (FileOutputStream out = new FileOutputStream(new File(CameraUtils.getImageUri().getPath()))) {
            // A 32x32 PNG gives the form a real image to upload, so the order later holds exactly
            // one image.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A null data intent matches what a camera returns when it was given EXTRA_OUTPUT; the
        // form must read the file it asked for.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);

        Screens.click(form.findViewById(R.id.repair_apply_submit));
        Activity success = Host.next(8000);
        assertTrue(success instanceof RepairApplySuccessActivity);
        // The newest order is the last one in the store's "repairs" list.
        JsonObject order = Screens.orders("repairs").get(Screens.orders("repairs").size() - 1).getAsJsonObject();
        assertEquals("电路", order.get("second_category").getAsString());
        assertEquals("厨房", order.get("repair_area").getAsString());
        assertEquals(1, order.getAsJsonArray("images").size());

        Screens.click(success.findViewById(R.id.apply_success_click));
        Activity detail = Host.next(3000);
        assertTrue(detail instanceof RepairDetailActivity);
        waitText(detail, "卧室插座没电了");
        assertTrue(shows(detail, "已提交"));

        tap(detail, "取消报修");
        tapInDialog("确定");
        // The order's status is polled by its id, since cancelling finishes asynchronously.
        TestSupport.waitFor("cancelled", () -> "已取消".equals(Screens.order("repairs", order.get("id").getAsInt()).get("status").getAsString()));
        waitText(detail, "您已取消该订单");
    }

    @Test
    public void submittingWithoutAnAreaAsksForTheArea() throws Exception {
        Activity form = openForm();
        // Comparing the order count before and after proves the blocked submit sent nothing.
        int before = Screens.orders("repairs").size();
        Screens.click(form.findViewById(R.id.repair_apply_submit));
        assertEquals(Host.app().getString(R.string.repair_apply_area), ShadowToast.getTextOfLatestToast());
        assertEquals(before, Screens.orders("repairs").size());
    }

    @Test
    public void aFinishedRepairIsEvaluatedWithStarsAndTags() throws Exception {
        TestSupport.loginAs(TENANT);
        CustomerRouter.openRepairDetail(Host.app(), 1001);
        Activity detail = Host.next(3000);
        assertTrue(detail instanceof RepairDetailActivity);
        // a finished order not yet evaluated opens the evaluation by itself
        Activity evaluate = Host.next(5000);
        assertTrue(evaluate instanceof EvaluateActivity);
        StarBar stars = evaluate.findViewById(R.id.starBar);
        // The pair of touches repeats until the four-star tags show, so the test does not depend
        // on when the bar is laid out and the tags load.
        TestSupport.waitFor("tags of four stars", () -> {
            touch(stars, 2.5f);
            touch(stars, 3.5f);
            return Screens.find(evaluate.getWindow().getDecorView(), "服务细致") != null;
        });
        assertTrue(shows(evaluate, "满意"));
        // a repair's own tags, not a cleaning's
        assertFalse(shows(evaluate, "打扫干净"));
        tap(evaluate, "服务细致");
        ((EditText) evaluate.findViewById(R.id.et_note)).setText("师傅很专业");
        tap(evaluate, "提交评价");

        TestSupport.waitFor("evaluated", () -> Screens.order("repairs", 1001).get("is_remark").getAsInt() == 2);
        JsonObject order = Screens.order("repairs", 1001);
        assertEquals(4, order.get("evaluate_score").getAsInt());
        // The chosen tag and the typed note are stored joined by a full-width semicolon.
        assertEquals("服务细致；师傅很专业", order.get("evaluate_desc").getAsString());
        waitText(detail, "服务细致；师傅很专业");
    }

    /** A tap on the bar at the given number of stars from its left end. */
    private static void touch(StarBar bar, float starsFromLeft) {
        // The x coordinate is a fraction of the inner width between the paddings. With no padding
        // and a width of 200, 3.5 stars gives x = 140, inside the fourth star, which yields the
        // score of 4 checked above.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * starsFromLeft / 5;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up are sent at the same point, halfway down the bar, and each event is
            // recycled after dispatch.
            MotionEvent e = MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
