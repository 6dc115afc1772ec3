/*
 * ModifyPhoneNumActvity gets it in onImgCodeChecked and onModifyPhoneSuccess and reads nothing
 * from it in either.
 */
package com.eltera.customer.business.account.bean;

import java.io.Serializable;

/**
 * Answer to checking an image code or changing the mobile number. The app reads no field of it; only success or error matters.
 */
public class VertifyAboutResult implements Serializable {

    private static final long serialVersionUID = 3320944051958136811L;
}
