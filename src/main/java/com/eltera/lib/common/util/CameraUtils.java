/*
 * Starts the system camera from an Activity or either Fragment type after asking at runtime for
 * camera and storage permission, and has the photo written to a timestamped JPEG in the image
 * cache directory. The chosen file path is kept in one static field shared by all callers, so
 * getImageUri returns the file of the most recent capture request, and a new request replaces it.
 * cropImage can then pass a photo to the system crop screen.
 */
package com.eltera.lib.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Describe: 相机工具类
 */
public class CameraUtils {

    /**
     * Holds the full path chosen by the last createImageUri call; it is reset at the start of
     * every capture request and read by getImageUri.
     */
    private static String lastImagePath = "";

    /**
     * 禁止外部实例化
     */
    private CameraUtils() {
        // Throwing, rather than only hiding the constructor, also stops an instance being made
        // through reflection.
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * The activity both shows the permission prompt and receives the photo in its onActivityResult
     * under reqCode.
     */
    public static void startCamera(@NonNull Activity context, int reqCode) {
        requestAndCapture(context, context, reqCode);
    }

    public static void startCamera(@NonNull Fragment context, int reqCode) {
        // Permission is asked through the host activity, but the fragment itself starts the
        // camera, so the result reaches the fragment's onActivityResult.
        requestAndCapture(context.getActivity(), context, reqCode);
    }

    public static void startCamera(@NonNull android.support.v4.app.Fragment context, int reqCode) {
        requestAndCapture(context.getActivity(), context, reqCode);
    }

    private static void clearImagePath() {
        lastImagePath = "";
    }

    /**
     * activity is needed for the permission prompt; context is the object that will start the
     * camera, and its type is tested later.
     */
    private static void requestAndCapture(@NonNull final Activity activity, @NonNull final Object context, final int reqCode) {
        // Clearing first means getImageUri cannot return a file from an earlier capture once a new
        // request has begun.
        clearImagePath();
        RxPermissions rxnPermissions = new RxPermissions(activity);
        // RxPermissions emits one Boolean for both permissions together, true only when both are
        // granted.
        rxnPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                onPermissionResult(aBoolean);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            private void onPermissionResult(Boolean granted) {
                if (granted) {
                    // Failures to start the camera are logged and shown to the user as a
                    // message.
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app is lent the file through the app's FileProvider.
                        Uri output = createImageUri();
                        // If the directory could not be made, createImageUri returns null and no
                        // output file is given; otherwise the file URI becomes a content URI whose
                        // authority is the package name plus ".fileprovider", which must match a
                        // provider the app declares.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, output == null ? null : FileProvider.getUriForFile(AppContext.getContext(),
                                AppContext.getContext().getPackageName() + ".fileprovider", new File(output.getPath())));
                        // Only the first matching type starts the camera; any other object type
                        // starts nothing and shows no message.
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityForResult(intent, reqCode);
                        } else if (context instanceof Fragment) {
                            ((Fragment) context).startActivityForResult(intent, reqCode);
                        } else if (context instanceof android.support.v4.app.Fragment) {
                            ((android.support.v4.app.Fragment) context).startActivityForResult(intent, reqCode);
                        }
                    } catch (Exception e) {
                        // 无法启动相机时提示
                        Log.e("AppCamera", "failed to start camera", e);
                        ToastUtils.show("无法启动相机！");
                    }
                } else {
                    // On denial nothing is launched; only a message is shown.
                    ToastUtils.show("请打开相机和存储权限！");
                }
            }

        });
    }

    public static Uri createImageUri() {
        File dir = new File(ImagePaths.CachePaths.imageDirectory);
        if (!dir.exists()) {
            // If the directory is missing and cannot be made, null is returned and lastImagePath
            // stays empty after the earlier clear.
            if (!dir.mkdirs()) {
                Log.e("AppCamera", "failed to create directory");
                return null;
            }
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The directory is joined to the name without a separator, so it must end with one; the
        // stamp has second precision, so two calls in the same second produce the same name.
        lastImagePath = ImagePaths.CachePaths.imageDirectory + "IMG_" + formatter.format(date) + ".jpg";
        return Uri.fromFile(new File(lastImagePath));
    }

    public static Uri getImageUri(){
        // Builds the URI from whatever lastImagePath holds now, without checking that the file
        // exists.
        return Uri.fromFile(new File(lastImagePath));
    }


    /*
     * 剪切图片
     */
    public static void cropImage(Activity activity, Uri sourceUri, Uri destinationUri, int outputX,
                                 int outputY, int reqCode) {
        try {
            //调用Android系统自带的一个图片剪裁页面,
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(sourceUri, "image/*");
            // crop为true是设置在开启的intent中设置显示的view可以剪裁
            intent.putExtra("crop", "true");

            // aspectX,aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            // Equal aspect values fix the crop box to a square.
            intent.putExtra("aspectY", 1);

            // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", outputX);
            // The cropped image is scaled to outputX by outputY pixels.
            intent.putExtra("outputY", outputY);
            intent.putExtra("scale", true);

            intent.putExtra("output", destinationUri);
            // With return-data false the cropped image is written to destinationUri instead of
            // being returned in the result intent's extras.
            intent.putExtra("return-data", false);
            //返回格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);

            activity.startActivityForResult(intent, reqCode);
        } catch (Exception e) {
            // A device with no handler for the crop action makes startActivityForResult throw;
            // that is only printed, so the caller gets no result and no message.
            e.printStackTrace();
        }
    }



}
