/*
 * Serializable holder for a single temporary access token string.
 */
package com.eltera.customer.business.bean;

import java.io.Serializable;

public class TempAccessTokenBean implements Serializable {

    private static final long serialVersionUID = 2783426792354697562L;

    public String temp_access_token;
}
