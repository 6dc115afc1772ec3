/*
 * Holds an access token and its expiry fields as strings; it is Serializable, so it can travel
 * through Java serialization, for example as an Intent extra.
 */
package com.eltera.customer.business.login;

import java.io.Serializable;

/**
 * token信息
 *
 */
public class TokenBean implements Serializable {
    private static final long serialVersionUID = 2720005150456434944L;
    public String access_token;

    public String expires_in;

    public String expires_at;

    @Override
    public String toString() {
        // expires_in is printed without quotes, the other two fields with quotes.
        return "TokenBean{" +
                "access_token='" + access_token + '\'' +
                ", expires_in=" + expires_in +
                ", expires_at='" + expires_at + '\'' +
                '}';
    }
}
