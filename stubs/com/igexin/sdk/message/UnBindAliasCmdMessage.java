// Stand-in for the Getui push SDK (com.igexin.sdk.message), written from this app's callers: the
// result (serial number, result code) of command 10011.
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends GTCmdMessage {

    private static final long serialVersionUID = 1L;

    private String sn;
    private String code;

    public UnBindAliasCmdMessage() {
        super(10011);
    }

    public UnBindAliasCmdMessage(String sn, String code) {
        super(10011);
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
