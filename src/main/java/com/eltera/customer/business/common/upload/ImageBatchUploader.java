/*
 * Uploads a list of local images as one batch and reports a single outcome. startUpload resets
 * earlier results, fetches a token for the public or private bucket, then emits each path to
 * ImageUploader with that token. Every upload reports to an ImageUploadCallback, and these
 * callbacks share the token, failed flag, success count and path-to-key map, calling the listener
 * with true and the map once all paths succeed, or with false on a failure.
 */
package com.eltera.customer.business.common.upload;

import android.text.TextUtils;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.CoreApi;
import com.eltera.customer.api.body.ImageTokenBody;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class ImageBatchUploader {
    /**
     * Paths accumulate across calls and are never removed, so a second startUpload uploads all of
     * them again.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Keys are local paths, kept sorted; a path added twice holds one entry but is counted twice
     * toward completion.
     */
    private Map<String, String> uploadedUrls = Collections.synchronizedMap(new TreeMap<String, String>());
    private volatile String token = "";
    private volatile int uploadedCount = 0;
    /**
     * Once set, later successes are ignored, but each further failure still calls the listener
     * with false.
     */
    private volatile boolean failed = false;
    private boolean usePublicBucket = false;

    private ImageUploader imageUploader = new ImageUploader();
    private BatchUploadListener batchListener;

    public interface BatchUploadListener {
        void onBatchUploaded(boolean success, Map<String, String> uploadedUrls);
    }

    public ImageBatchUploader(BatchUploadListener batchUploadListener) {
        this.batchListener = batchUploadListener;
    }

    /**
     * Null or empty paths are skipped here; addImagePaths adds its list's entries unchecked.
     */
    public void addImagePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            imagePaths.add(path);
        }
    }

    public void addImagePaths(List<String> paths) {
        if (paths != null && paths.size() != 0) {
            imagePaths.addAll(paths);
        }
    }

    private int getImageCount() {
        return imagePaths.size();
    }

    public void usePublicBucket() {
        usePublicBucket = true;
    }

    public void startUpload() {
        uploadedUrls.clear();
        failed = false;
        uploadedCount = 0;

        // With no paths nothing is requested and the listener is never called, so an empty batch
        // gets no result.
        if (imagePaths != null && imagePaths.size() > 0) {
            // The token kind, "public" or "private", follows usePublicBucket, which stays set once
            // called.
            CoreApi coreApi = ApiManager.getInstance().getCoreApi();

            (usePublicBucket ? coreApi.getImageToken(new ImageTokenBody("public")) : coreApi.getImageToken(new ImageTokenBody("private")))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new Function() {
                        @Override
                        public Object apply(@NonNull Object o) throws Exception {
                            return parseToken((String) o);
                        }

                        public String parseToken(@NonNull String response) throws Exception {
                            String token = "";
                            try {
                                // A body that is not JSON, or has no token field, yields an empty
                                // string, which the filter then reports as failure.
                                token = new JSONObject(response).optString("token");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return token;
                        }
                    })
                    .filter(new Predicate() {
                        @Override
                        public boolean test(@NonNull Object o) throws Exception {
                            if (isNotEmpty((String) o)) {
                                return true;
                            }
                            // An empty token is reported through the same failure branch,
                            // with an empty path.
                            new ImageUploadCallback("").onResult(false, null);
                            return false;
                        }

                        public boolean isNotEmpty(@NonNull String s) throws Exception {
                            return !TextUtils.isEmpty(s);
                        }
                    })
                    .flatMap(new Function() {
                        @Override
                        public Object apply(@NonNull Object o) throws Exception {
                            return uploadAll((String) o);
                        }

                        public ObservableSource<String> uploadAll(@NonNull String s) throws Exception {
                            // The token is stored in the shared field before any path is emitted,
                            // so every upload in this batch uses it.
                            token = s;
                            // Each path becomes one onNext, in list order; with no observeOn,
                            // those calls and the compression they trigger run on the io
                            // scheduler.
                            return Observable.fromIterable(imagePaths);
                        }
                    })
                    .subscribe(new BaseCallback() {
                        @Override
                        public void onNext(@NonNull Object o) {
                            uploadPath((String) o);
                        }

                        public void uploadPath(@NonNull String path) {
                            imageUploader.upload(path, token, new ImageUploadCallback(path));
                        }

                        @Override
                        protected void onHttpError(@NonNull HttpError httpError) {
                            super.onHttpError(httpError);
                            // A failed token request takes the same failure path with an empty
                            // path, so the listener hears false once.
                            new ImageUploadCallback("").onResult(false, null);
                        }
                    });
        }
    }

    /**
     * An inner class, so each callback reads and writes the enclosing uploader's shared state.
     */
    class ImageUploadCallback implements ImageUploader.UploadResultListener {
        public String path;

        public ImageUploadCallback(String path) {
            this.path = path;
        }

        @Override
        public void onResult(boolean success, String key) {
            // A missing key counts as failure just like success being false; every failure sends
            // false with a null map, even after an earlier one.
            if (!success || TextUtils.isEmpty(key)) {
                failed = true;
                if (batchListener != null) {
                    batchListener.onBatchUploaded(false, null);
                }
            } else {
                // After any failure, later successes are dropped, so true is never reported for
                // that run.
                if (failed)
                    return;
                uploadedUrls.put(path, key);
                uploadedCount++;
                // Completion is counted, not read from the map: with 3 paths the third success
                // fires the listener, which receives this live map itself.
                if (uploadedCount == imagePaths.size()) {
                    if (batchListener != null) {
                        batchListener.onBatchUploaded(true, uploadedUrls);
                    }
                }
            }
        }

    }

}
