// Stand-in for the Baidu map SDK (com.baidu.mapapi.navi), written from this app's callers: thrown
// when the installed map app cannot take a navigation request.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends RuntimeException {
    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
