package com.eltera.customer.business.account.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.eltera.customer.business.util.NavigationHelper;

import java.io.File;

/**
 * Picks one image for the avatar and hands it to the system crop screen.
 */
public class ImagePickHelper {

    /**
     * Square side of the cropped avatar in pixels.
     */
    private static final int CROP_SIZE = 300;

    /**
     * The manifest's FileProvider, which lends the crop screen the picked image and the crop's file.
     */
    private static final String FILE_PROVIDER = "com.eltera.customer.fileprovider";

    private ImagePickHelper() {
    }

    /**
     * Opens the image picker for a single image; the result comes back with requestCode.
     */
    public static void openPicker(Activity activity, int requestCode) {
        NavigationHelper.openImagePicker(activity, 1, requestCode);
    }

    /**
     * Starts the crop screen for the image at path, writing a square crop into the app's cache.
     * Returns the file Uri of the crop, or null when no crop screen is available.
     */
    public static Uri cropImage(Activity activity, int requestCode, String path) {
        File source = new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
        File output = new File(activity.getCacheDir(), "head_icon_" + System.currentTimeMillis() + ".jpg");
        Uri outputUri = FileProvider.getUriForFile(activity, FILE_PROVIDER, output);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileProvider.getUriForFile(activity, FILE_PROVIDER, source), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", "JPEG");
        intent.setClipData(ClipData.newRawUri(null, outputUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            return null;
        }
        return Uri.fromFile(output);
    }
}
