/*
 * Closes any number of Closeables in order; a null array or null element is skipped, and an
 * IOException from one is printed without stopping the rest.
 */
package com.eltera.lib.common.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 描述: 关闭 Closeable（Cursor、数据库、流等），忽略 null 与关闭时的异常
 */
public class CloseUtils {
    private CloseUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    public static void close(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
