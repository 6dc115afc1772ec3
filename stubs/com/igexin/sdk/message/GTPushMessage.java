// Stand-in for the Getui push SDK (com.igexin.sdk.message), written from this app's callers: the
// fields every push message carries.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appid;
    private String pkgName;
    private String clientId;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
