// Stand-in for the Getui push SDK (com.igexin.sdk.message), written from this app's callers: the
// result (serial number, result code) of command 10009.
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {

    private static final long serialVersionUID = 1L;

    private String sn;
    private String code;

    public SetTagCmdMessage() {
        super(10009);
    }

    public SetTagCmdMessage(String sn, String code) {
        super(10009);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
