// Stand-in for the Getui push SDK (com.igexin.sdk.message), written from this app's callers: the
// result of a command (set tag 10009, bind alias 10010, unbind alias 10011, feedback 10006).
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    private static final long serialVersionUID = 1L;

    private int action;

    public GTCmdMessage() {
    }

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
