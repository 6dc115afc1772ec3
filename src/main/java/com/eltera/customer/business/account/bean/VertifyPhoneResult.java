/*
 * ModifyPhoneNumActvity.onPhoneVerified receives it, ignores it, marks the current number verified
 * and asks for the new number's image code.
 */
package com.eltera.customer.business.account.bean;

import java.io.Serializable;

/**
 * Answer to checking the old mobile number (which also sends an SMS code). The app reads no field of it; only success or error matters.
 */
public class VertifyPhoneResult implements Serializable {

    private static final long serialVersionUID = -5540268337004915232L;
}
