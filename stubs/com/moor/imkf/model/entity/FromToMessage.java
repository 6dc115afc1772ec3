// Stand-in for the 7moor customer-service SDK (com.moor.imkf.model.entity): one chat message kept
// in memory by the in-process chat service (userType "0" sent by the user, "1" received).
package com.moor.imkf.model.entity;

import java.io.Serializable;

public class FromToMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String MSG_TYPE_TEXT = "0";
    public static final String MSG_TYPE_IMAGE = "1";

    public String _id;
    public String message;
    public String msgType = MSG_TYPE_TEXT;
    public String filePath;
    public String peerId;
    public String userType = "0";
    public Long when;
}
