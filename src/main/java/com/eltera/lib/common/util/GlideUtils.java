/*
 * Wraps one-line Glide image loads into views. Each method builds a request from
 * Glide.with(context), adds one or two options such as a fixed size, placeholder and error
 * drawables, cache rules, a thumbnail or a crop mode, and ends with into(). Requests follow the
 * lifecycle of the given context. Two methods clear Glide's memory and disk caches, and two
 * private helpers sum file sizes under a folder and turn a byte count into readable text.
 */
package com.eltera.lib.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.io.File;
import java.math.BigDecimal;

/**
 * Describe: 简单封装Glide加载图片
 */
public class GlideUtils {

    /**
     * 加载图片
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView){
        // Glide loads asynchronously and sizes the image to the view's measured size; a later load
        // into the same view replaces this one.
        Glide.with(context)
                .load(imageUrl)
                .into(imageView);
    }

    /**
     * 加载指定尺寸图片
     */
    public static void loadImageResized(Context context, String imageUrl, int width, int height, ImageView imageView){
        // override fixes the decoded size in pixels instead of using the view's measured size.
        Glide.with(context)
                .load(imageUrl)
                .override(width, height)
                .into(imageView);
    }

    /**
     * 加载图片带占位符
     */
    public static void loadImageWithPlaceholder(Context context, String imageUrl, ImageView imageView, @DrawableRes int placeHolder){
        // The placeholder drawable is shown while the image loads.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(placeHolder)
                .into(imageView);
    }

    /**
     * 加载图片带占位符 和 错误就绪
     */
    public static void loadImageWithPlaceholders(Context context, String imageUrl, ImageView imageView, @DrawableRes int placeholder, @DrawableRes int errorHolder){
        // The error drawable replaces the placeholder when the load fails.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(placeholder)
                .error(errorHolder)
                .into(imageView);
    }

    /**
     * 加载指定尺寸图片 带占位符 和 错误就绪
     */
    public static void loadImageResizedWithPlaceholders(Context context, String imageUrl, int width, int height, ImageView imageView, @DrawableRes int placeholder, @DrawableRes int errorHolder){
        Glide.with(context)
                .load(imageUrl)
                .override(width, height)
                .placeholder(placeholder)
                .error(errorHolder)
                .into(imageView);
    }

    /**
     * 跳过内存缓存重新加载图片
     */
    public static void loadImageSkipCache(Context context, String imageUrl, ImageView imageView){
        // Only the memory cache is skipped; the disk cache still applies, so the image may come
        // from disk rather than the network.
        Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * 以 NORMAL 优先级加载图片
     */
    public static void loadImageHighPriority(Context context, String imageUrl, ImageView imageView){
        // The request is queued at NORMAL priority, which ranks below HIGH and IMMEDIATE.
        Glide.with(context)
                .load(imageUrl)
                .priority(Priority.NORMAL)
                .into(imageView);
    }

    /**
     * 加载图片，硬盘缓存策略为 ALL
     */
    public static void loadImageDiskCacheAll(Context context, String imageUrl, ImageView imageView){
        // ALL keeps both the source data and the transformed result on disk, so later loads at
        // other sizes can skip the network.
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载图片使用错误就绪
     */
    public static void loadImageWithError(Context context, String imageUrl, int resourceId, ImageView imageView){
        // resourceId is shown only when the load fails; nothing is shown while loading.
        Glide.with(context)
                .load(imageUrl)
                .error(resourceId)
                .into(imageView);
    }

    /**
     * 加载图片，附带 0.1 比例的缩略图
     */
    public static void loadThumbnail(Context context, String imageUrl, ImageView imageView){
        // A copy at a tenth of the target size loads first and shows until the full image is
        // ready; for example, a 600 by 600 target gets a 60 by 60 thumbnail.
        Glide.with(context)
                .load(imageUrl)
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 加载原始比例图片
     */
    public static void loadImageOriginal(Context context, String imageUrl, ImageView imageView){
        // fitCenter scales the image to fit wholly inside the view, keeping its aspect ratio.
        Glide.with(context)
                .load(imageUrl)
                .fitCenter()
                .into(imageView);
    }

    /**
     * 加载图片缩放基于圆心剪裁
     */
    public static void loadImageCenterCrop(Context context, String imageUrl, ImageView imageView){
        // centerCrop scales the image to fill the view and cuts off what overflows, keeping its
        // aspect ratio.
        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载图片作为一个静止的位图
     */
    public static void loadImageAsBitmap(Context context, String imageUrl, ImageView imageView){
        // asBitmap decodes only a still bitmap, so an animated GIF shows as one frame.
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .into(imageView);
    }

    /**
     * 加载图片并设置请求监听
     */
    public static void loadImageWithListener(Context context, String imageUrl, ImageView imageView, com.bumptech.glide.request.RequestListener<String, GlideDrawable> listener){
        // The listener hears of success and failure, and returning true from it stops Glide
        // setting the view itself.
        Glide.with(context)
                .load(imageUrl)
                .listener(listener)
                .into(imageView);
    }

    /**
     * 加载图片到一个目标控件
     */
    public static void loadImageInto(Context context, String imageUrl, com.bumptech.glide.request.target.SimpleTarget<GlideDrawable> simpleTarget){
        // The target gets the drawable in its own callback and decides what to do with it; the
        // load size comes from the target.
        Glide.with(context)
                .load(imageUrl)
                .fitCenter()
                .into(simpleTarget);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Context context, String url, final ImageView imageView, @DrawableRes int defaultResId) {
        // asBitmap is needed so the target receives a Bitmap to wrap, and centerCrop first fills
        // the view's shape.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(defaultResId)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource swaps the plain bitmap for a drawable whose
                        // circular flag clips it to a circle with a radius of half the shorter
                        // side.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    //清理缓存
    /**
     * 清除内存缓存
     */
    public static void clearMemoryCache(Context context) {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * 清除硬盘缓存（在子线程中执行）
     */
    public static void clearDiskCache(Context context) {
        // clearDiskCache does file I/O and must not run on the main thread, so a new thread is
        // started; this method returns before the clearing finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();

    }


    /**
     * 转换文件大小
     */
    private static String formatFileSize(double fileS) {
        String fileSizeString;
        // Each unit is 1024 of the one below, and the first unit with a value under 1024 is chosen
        // and rounded half up to two places: 1536 bytes gives "1.50KB", while 512 bytes stays as
        // "512.0Byte" because a double is concatenated.
        double kiloByte = fileS / 1024;
        if (kiloByte < 1) {
            fileSizeString = fileS + "Byte";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                // Going through Double.toString gives BigDecimal the short decimal form of the
                // double rather than its exact binary value.
                fileSizeString = new BigDecimal(Double.toString(kiloByte))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1) {
                    fileSizeString = new BigDecimal(Double.toString(megaByte))
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double teraBytes = gigaByte / 1024;
                    if (teraBytes < 1) {
                        fileSizeString = new BigDecimal(Double.toString(gigaByte))
                                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        // Sizes of 1024 GB and up are shown in TB, the largest unit; 2048 GB gives
                        // "2.00TB".
                        fileSizeString = new BigDecimal(teraBytes)
                                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
        return fileSizeString;
    }


    /**
     * 获取文件大小
     */
    private  long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a non-directory or unreadable folder; the loop then
            // throws, the catch prints it, and the size counted so far is returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    // Subfolders are summed recursively, so the recursion depth follows the folder
                    // depth.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
