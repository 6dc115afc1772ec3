/*
 * Small List helpers: a null guard that returns its argument with its own type so it can be
 * chained, an alias for it, and in-place removal of null elements.
 */
package com.eltera.lib.common.util;

import java.util.Iterator;
import java.util.List;

/**
 * 描述: List 工具类
 */
public class ListUtils {
    private ListUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * list 为 null 时抛出 NullPointerException，否则原样返回
     */
    public static <T extends List<?>> T ensureNotNull(T list) {
        if (list == null) {
            throw new NullPointerException("list == null");
        }
        return list;
    }

    /**
     * 同 ensureNotNull
     */
    public static <T extends List<?>> T check(T list) {
        return ensureNotNull(list);
    }

    /**
     * 移除 list 中的 null 元素（list 为 null 时不做处理）
     */
    public static void removeNullItems(List<?> list) {
        if (list == null) {
            return;
        }
        // Removing through the iterator changes the list while walking it without
        // ConcurrentModificationException; a list that does not support removal throws
        // UnsupportedOperationException.
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
    }
}
