// Stand-in for the PG (Parcelable Generator) library's PG entry point (com.baoyz.pg), written from
// this app's callers: it wraps a bean into its checked-in "<Name>$$Parcelable" companion class.
package com.baoyz.pg;

import java.lang.reflect.Constructor;

public final class PG {

    private static final String SUFFIX = "$$Parcelable";

    private PG() {
    }

    /**
     * Returns the bean itself when it already is an android.os.Parcelable, else a new instance of
     * the companion class "<runtime class name>$$Parcelable" built from it (a field copy).
     * Throws IllegalArgumentException when the runtime class has no companion.
     */
    public static android.os.Parcelable convertParcelable(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof android.os.Parcelable) {
            return (android.os.Parcelable) object;
        }
        Class<?> type = object.getClass();
        try {
            Class<?> companion = Class.forName(type.getName() + SUFFIX, true, type.getClassLoader());
            Constructor<?> constructor = companion.getConstructor(type);
            return (android.os.Parcelable) constructor.newInstance(object);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no " + SUFFIX + " class for " + type.getName(), e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + type.getName() + SUFFIX, e);
        }
    }
}
