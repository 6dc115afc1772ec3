/*
 * Two constants for a view being attached to or detached from its window.
 */
package com.eltera.lib.common.rx.view;

/**
 * Lifecycle events of a View or ViewGroup that RxUtils binds streams to.
 */
public enum ViewOrViewGroupEvent {
    ATTACHED_TO_WINDOW, DETACHED_TO_WINDOW
}
