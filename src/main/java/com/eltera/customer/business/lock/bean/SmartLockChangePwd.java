/*
 * Request body for a lock password change. It holds the lock id, the new password and its repeat,
 * all set once in the constructor and with no getters or setters.
 */
package com.eltera.customer.business.lock.bean;

import java.io.Serializable;

public class SmartLockChangePwd implements Serializable {
    private int lock_id;
    private String password;
    private String repeat_password;

    public SmartLockChangePwd(int lock_id, String pwd, String repeatPwd) {
        this.lock_id = lock_id;
        this.password = pwd;
        this.repeat_password = repeatPwd;
    }
}
