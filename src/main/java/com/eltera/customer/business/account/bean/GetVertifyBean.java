/*
 * Reaches ModifyPhoneNumActvity.onVerifyCodeSent, which ignores it and only shows a toast.
 */
package com.eltera.customer.business.account.bean;

import java.io.Serializable;

/**
 * Answer to sending an SMS code. The app reads no field of it; only success or error matters.
 */
public class GetVertifyBean implements Serializable {

    private static final long serialVersionUID = 7052871648212874519L;
}
