/*
 * Declares no field besides serialVersionUID, so nothing of the answer body can be read from an
 * instance.
 */
package com.eltera.customer.business.account.bean;

import java.io.Serializable;

/**
 * Answer to editing the user's info (nickname, avatar, gender, constellation). The app reads no field of it; only success or error matters.
 */
public class ModifyImgResult implements Serializable {

    private static final long serialVersionUID = -1843690213345096215L;
}
