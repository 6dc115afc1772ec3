package com.eltera.lib.common.base;

/**
 * A view that a presenter of type P is attached to.
 */
public interface PresenterBound<P> {
}
