// Stand-in for the Baidu map SDK (com.baidu.mapapi.navi), written from this app's callers: thrown
// for a navigation request without start or end point.
package com.baidu.mapapi.navi;

public class IllegalNaviArgumentException extends RuntimeException {
    public IllegalNaviArgumentException(String message) {
        super(message);
    }
}
