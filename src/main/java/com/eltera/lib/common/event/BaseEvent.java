/*
 * Empty event base type that carries the @Parcelable annotation and the EventMarker tag.
 */
package com.eltera.lib.common.event;

import com.baoyz.pg.Parcelable;

@Parcelable
public class BaseEvent implements EventMarker {
}
