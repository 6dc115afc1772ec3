/*
 * Response model for temporary lock passwords, split into an outside list and an inside list of
 * TempPwdInfo entries. LockPresenter.loadTempPwds reads both lists and rewrites each entry's
 * room_number in place. It then merges the entries into one list for the view, with outside
 * entries first. Either list may be null or empty, and the presenter checks both before use.
 */
package com.eltera.customer.business.lock.bean;

import java.io.Serializable;
import java.util.List;

public class SmartLockTempPwdInfo implements Serializable {

    private List<TempPwdInfo> outside;
    private List<TempPwdInfo> inside;

    public List<TempPwdInfo> getOutside() {
        return outside;
    }

    public void setOutside(List<TempPwdInfo> outside) {
        this.outside = outside;
    }

    public List<TempPwdInfo> getInside() {
        return inside;
    }

    public void setInside(List<TempPwdInfo> inside) {
        this.inside = inside;
    }

    public static class TempPwdInfo implements Serializable {
        public static final int STATE_SUCCESS = 0;
        public static final int STATE_FAILURE = 1;
        public static final int STATE_NOTHING = 2;


        /**
         * LockPresenter overwrites this field before display. Outside entries get a fixed label,
         * and inside entries get a suffix appended to the server value.
         */
        private String room_number;
        private String tmp_pwd;
        private int lock_status;

        public String getRoom_number() {
            return room_number;
        }

        public void setRoom_number(String room_number) {
            this.room_number = room_number;
        }

        public String getTmp_pwd() {
            return tmp_pwd;
        }

        public void setTmp_pwd(String tmp_pwd) {
            this.tmp_pwd = tmp_pwd;
        }

        public int getLock_status() {
            return lock_status;
        }

        public void setLock_status(int lock_status) {
            this.lock_status = lock_status;
        }
    }
}
