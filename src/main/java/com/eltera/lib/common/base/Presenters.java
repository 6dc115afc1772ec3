/*
 * Finds the presenter class by reflection from the screen's generic superclass and builds it with
 * its no-argument constructor.
 */
package com.eltera.lib.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter named by the type argument of BaseActivity or BaseFragment.
 */
final class Presenters {

    private Presenters() {
    }

    @SuppressWarnings("unchecked")
    static <P> P create(Object owner, Class<?> base) {
        Class<?> c = owner.getClass();
        // Walks up to the class whose direct parent is base. For FooActivity extends
        // ListActivity<X> extends BaseActivity<P>, that class is ListActivity, and P is read from
        // its declaration.
        while (c != null && c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        if (c == null) {
            return null;
        }
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A type variable, as in a generic intermediate class, is not a Class, so no presenter is
        // made.
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            java.lang.reflect.Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor();
            constructor.setAccessible(true);
            return (P) constructor.newInstance();
        } catch (Exception e) {
            // A named presenter without a usable no-argument constructor fails here, and that
            // stops the screen's creation.
            throw new IllegalStateException("cannot create presenter " + arg, e);
        }
    }
}
