// Stand-in for the qiniu upload SDK bundled in the 7moor SDK (com.moor.imkf.qiniu.storage), written
// from this app's callers: put(...) stores the file in a local folder (<java.io.tmpdir>/qiniu, the
// app's cache folder on a device) under its key (the given key, else the file's SHA-1 plus its
// extension) and answers on the main thread with {"key": key, "hash": sha1}.
package com.moor.imkf.qiniu.storage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.moor.imkf.qiniu.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UploadManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public UploadManager() {
    }

    /** The folder the stored files go to. */
    public static File storageDir() {
        return new File(System.getProperty("java.io.tmpdir"), "qiniu");
    }

    /**
     * Unlike the qiniu SDK, whose put(...) returns at once and uploads in the background, this one
     * hashes and copies the file on the calling thread before it returns; only the completion is
     * posted to the main thread. The token is checked only for being non-empty.
     */
    public void put(File file, String key, String token, final UpCompletionHandler completionHandler,
                    UploadOptions options) {
        String finalKey = key;
        ResponseInfo info;
        JSONObject response = null;
        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            info = new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user");
        } else if (TextUtils.isEmpty(token)) {
            info = new ResponseInfo(ResponseInfo.InvalidArgument, "no token");
        } else if (file == null || !file.isFile()) {
            info = new ResponseInfo(ResponseInfo.InvalidFile, "file not found");
        } else {
            try {
                String hash = sha1(file);
                if (TextUtils.isEmpty(finalKey)) {
                    String name = file.getName();
                    int dot = name.lastIndexOf('.');
                    finalKey = dot > 0 ? hash + name.substring(dot) : hash;
                }
                File dir = storageDir();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                copy(file, new File(dir, finalKey.replace('/', '_')));
                // Progress is reported once, with 1.0, on the calling thread, where the SDK
                // reports it as parts are sent; cancellation is checked only once, before any work
                // starts.
                if (options != null && options.progressHandler != null) {
                    options.progressHandler.progress(finalKey, 1.0);
                }
                response = new JSONObject();
                response.put("key", finalKey);
                response.put("hash", hash);
                info = new ResponseInfo(200, null);
            } catch (IOException | JSONException e) {
                response = null;
                info = new ResponseInfo(ResponseInfo.InvalidFile, e.getMessage());
            }
        }
        final String doneKey = finalKey;
        final ResponseInfo doneInfo = info;
        final JSONObject doneResponse = response;
        if (completionHandler != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    completionHandler.complete(doneKey, doneInfo, doneResponse);
                }
            });
        }
    }

    private static String sha1(File file) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
