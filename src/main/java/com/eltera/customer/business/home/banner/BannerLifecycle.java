/*
 * Binds data of type T and pauses or resumes a row's scrolling.
 */
package com.eltera.customer.business.home.banner;

public interface BannerLifecycle<T> {
    void resume();
    void bind(T t);
    void pause();
}
