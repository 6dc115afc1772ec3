/*
 * Unchecked exception whose message is either supplied by the caller, which HttpObserver tries to
 * parse as HttpError JSON, or looked up from string resources by HTTP status.
 */
package com.eltera.lib.common.network;

import com.eltera.lib.common.R;
import com.eltera.lib.common.util.AppContext;

public class HttpException extends RuntimeException {
    public HttpException(String msg) {
        super(msg);
    }

    public HttpException() {
        super(AppContext.getContext().getString(R.string.server_error));
    }

    public HttpException(int code) {
        super(getMessageBySpecialCode(code));
    }

    /**
     * Only 500 maps to the server error text; every other code, e.g. 404, gets the unknown error
     * text. The lookup goes through AppContext when the exception is constructed.
     */
    private static String getMessageBySpecialCode(int errorCode) {
        String msg;
        switch (errorCode) {
            case 500:
                msg = AppContext.getContext().getString(R.string.server_error);
                break;
            default:
                msg = AppContext.getContext().getString(R.string.unknown_error);
        }
        return msg;
    }

}
