// Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.mapapi.map), written from this app's
// callers: the description of an overlay to add.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
