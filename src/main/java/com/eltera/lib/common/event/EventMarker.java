/*
 * Empty interface that tags event types; BaseEvent is one implementer.
 */
package com.eltera.lib.common.event;

public interface EventMarker {
}
