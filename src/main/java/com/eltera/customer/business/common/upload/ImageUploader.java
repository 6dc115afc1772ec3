package com.eltera.customer.business.common.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.eltera.customer.data.Constants;
import com.eltera.lib.common.util.ScreenUtils;
import com.moor.imkf.qiniu.http.ResponseInfo;
import com.moor.imkf.qiniu.storage.UpCompletionHandler;
import com.moor.imkf.qiniu.storage.UpProgressHandler;
import com.moor.imkf.qiniu.storage.UploadManager;
import com.moor.imkf.qiniu.storage.UploadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class ImageUploader {

    private UploadManager uploadManager;

    public interface UploadResultListener {
        void onResult(boolean success, String key);
    }

    public void upload(String filePath, String token, final UploadResultListener listener) {
        if (filePath != null && !filePath.equals("") && filePath.startsWith("file://")) {
            // replace removes every occurrence, not just a leading one; a path without the prefix
            // is used as given.
            filePath = filePath.replace("file://", "");
        }
        File photoFile = new File(filePath);
        // Missing files and directories fail synchronously, before any upload starts.
        if (!photoFile.exists() || photoFile.isDirectory()) {
            if (listener != null) {
                listener.onResult(false, null);
            }
            return;
        }
        File imgFile;
        //gif文件不作压缩
        if (filePath.trim().toLowerCase().endsWith(".gif") && new File(filePath).length() < GIF_SIZE_LIMIT) {
            //gif图片文件
            imgFile = photoFile;
        } else {
            // Non-GIFs, and GIFs of 3 MiB or more, are re-encoded as JPEG, so a large GIF loses
            // its animation.
            try {
                imgFile = compressImage(filePath);
            } catch (Exception e) {
                // Any compression error, including an undecodable file, is reported as a failure
                // result rather than thrown.
                e.printStackTrace();
                imgFile = null;
            }
        }
        // 压缩失败
        if (imgFile == null || !imgFile.exists()) {
            if (listener != null) {
                listener.onResult(false, null);
            }
        } else {
            if (uploadManager == null) {
                uploadManager = new UploadManager();
            }
            UploadOptions uploadOptions = new UploadOptions(null, null,
                    false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {

                }
            }, null);

            // No key is passed; success is decided only by a non-empty key field in the response
            // JSON.
            uploadManager.put(imgFile, null, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // A null response or empty key both report failure; the info argument
                            // is not consulted.
                            if (response != null) {
                                String uri = response.optString("key");

                                if (!TextUtils.isEmpty(uri)) {
                                    if (listener != null) {
                                        listener.onResult(true, uri);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onResult(false, null);
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.onResult(false, null);
                                }
                            }
                        }
                    }, uploadOptions);
        }

    }

    /**
     * 3 MiB, that is 3,145,728 bytes; only GIFs strictly below it skip compression.
     */
    public static final int GIF_SIZE_LIMIT = 1024 * 1024 * 3;

    private static File compressImage(String filePath) throws IOException {
        File tempDir = new File(Constants.Path.TEMP_PATH);
        if (!tempDir.exists())
            tempDir.mkdirs();
        // Each call writes a new file named by the current time in milliseconds; nothing here
        // deletes it.
        File newFile = new File(Constants.Path.TEMP_PATH + ".imgerin" + System.currentTimeMillis());

        Bitmap bm;
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Decode dimensions.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate the sample size.
        options.inSampleSize = calculateInSampleSize(options,
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenWidth());

        // Decode the bitmap with inSampleSize set.
        options.inJustDecodeBounds = false;
        bm = BitmapFactory.decodeFile(filePath, options);

        // decodeFile returns null for an undecodable file, so getWidth throws and the caller
        // reports failure.
        int w = bm.getWidth();
        int h = bm.getHeight();

        // limit the shorter side to imageSize, keeping the aspect ratio
        int imageSize = 1280;
        int newWidth;
        int newHeight;
        // For 2000x3000 (w <= h): newWidth 1280, newHeight 3000 * 1280 / 2000 = 1920. For 800x600
        // the shorter side is under 1280, so both stay.
        if (w <= h) {
            newWidth = w > imageSize ? imageSize : w;
            newHeight = newWidth == imageSize ? (int) (h * ((float) imageSize / w)) : h;
        } else {
            newHeight = h > imageSize ? imageSize : h;
            newWidth = newHeight == imageSize ? (int) (w * ((float) imageSize / h)) : w;
        }

        // One matrix both scales and rotates, and the EXIF angle is read from the original path.
        Bitmap scaled = rotateAndScale(bm, newWidth, newHeight, readExifRotation(filePath));
        FileOutputStream fos = new FileOutputStream(newFile, false);
        // The stream is closed even if compress throws.
        try {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } finally {
            fos.close();
        }
        bm.recycle();
        return newFile;
    }

    /**
     * Both requested sides are the screen width, so the target is a square. The ratio is rounded
     * from the shorter side, then grows by 1 until the sampled pixel count is at most twice the
     * requested area. Example, 4000x6000 on a 1080-wide screen: round(4000 / 1080) = 4, and
     * 24,000,000 / 16 = 1,500,000 <= 2,332,800, so 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width > reqWidth || height > reqHeight) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
            // Calculate ratios of height and width to requested height and
            // width
            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down
            // further
            final float maxPixelCount = reqWidth * reqHeight * 2;

            while (totalPixels / (inSampleSize * inSampleSize) > maxPixelCount) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * postScale then postRotate scales first and rotates the result, so newWidth and newHeight
     * refer to the unrotated image; at 90 or 270 the output's sides swap.
     */
    public static Bitmap rotateAndScale(Bitmap source,
                                        int newWidth, int newHeight, int degree) {
        int w = source.getWidth();
        int h = source.getHeight();
        Matrix m = new Matrix();
        float sx = (float) newWidth / w;
        float sy = (float) newHeight / h;
        m.postScale(sx, sy);
        m.postRotate(degree);
        return Bitmap.createBitmap(source, 0, 0, w, h, m, true);
    }

    /**
     * Returns 0 for a normal, flipped, transposed or unrecognized orientation, and when the file
     * cannot be read.
     */
    public static int readExifRotation(final String file) {
        int r = 0;
        try {
            ExifInterface exifReader = new ExifInterface(
                    file.replace("file://", ""));
            int ori = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    r = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    r = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    r = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return r;
    }
}
