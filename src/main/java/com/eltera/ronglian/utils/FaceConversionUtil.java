/*
 * Holds the chat's emoji table as a lazily created singleton. getFileText reads the raw table file
 * once and fills a map from emoji code to text. Both methods are synchronized, so concurrent first
 * calls create one instance and read the file once.
 */
package com.eltera.ronglian.utils;

import android.content.Context;
import android.text.TextUtils;

import com.eltera.ronglian.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Emoji table of the chat: reads the table file (res/raw/kf_emoji, one "code,text" entry per line)
 * into its cache once.
 */
public class FaceConversionUtil {

    private static FaceConversionUtil instance;

    /** Emoji text (e.g. "[smile]") by its code, in the file's order. */
    private final Map<String, String> emojiMap = new LinkedHashMap<>();

    private FaceConversionUtil() {
    }

    /**
     * Creates the single instance on first call; synchronized so two threads can't each create
     * one.
     */
    public static synchronized FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    /**
     * Reads the emoji table file into the cache; does nothing once it has been read.
     */
    public synchronized void getFileText(Context context) {
        // An empty map means "not read yet". A file that gives no valid entries is read again on
        // every call. Entries read before an IOException stay, and because the map is then
        // non-empty, the file is not read again.
        if (!emojiMap.isEmpty()) {
            return;
        }
        InputStream in = context.getResources().openRawResource(R.raw.kf_emoji);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                int comma = line.indexOf(',');
                // Skips blank lines, lines starting with "#", and lines with no comma or a comma
                // in first place. For example "a,b" gives code "a" and text "b", and ",b" is
                // skipped.
                if (line.isEmpty() || line.startsWith("#") || comma <= 0) {
                    continue;
                }
                String code = line.substring(0, comma).trim();
                // Only the first comma splits the line, so the text may itself contain commas.
                String text = line.substring(comma + 1).trim();
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(text)) {
                    // A repeated code replaces the earlier text but keeps the first entry's place
                    // in the map's order.
                    emojiMap.put(code, text);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the raw stream also ends the reader built on it; a failed close is
                // ignored.
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
