/*
 * Serializable record of a failed request. HttpObserver fills it from parsed JSON or from string
 * resources and passes it to its onHttpError hook, and type separates network failures from
 * request failures.
 */
package com.eltera.lib.common.network;

import java.io.Serializable;

public class HttpError implements Serializable {
    private static final long serialVersionUID = 8508604845885256823L;
    public final static String ERROR_CODE_DEFAULT = "-1";

    public static final int NETWORK_ERROR = 0;
    public static final int REQUEST_ERROR = 1;
    /**
     * New instances default to a request error with business code "-1"; HttpObserver switches type
     * only for I/O-type failures.
     */
    public int type = REQUEST_ERROR;
    public String businessCode = ERROR_CODE_DEFAULT;
    public String description;
    public String message;

    @Override
    public String toString() {
        return "HttpError{" +
                "type=" + type +
                ", businessCode=" + businessCode +
                ", description='" + description + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public boolean isNetworkError() {
        return type == NETWORK_ERROR;
    }

}
