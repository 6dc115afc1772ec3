/*
 * A three-level structure: SmartLockInfo holds a DataBean, which holds the outside and inside
 * lists of LockInfo. Reaching a lock means calling getData, then one of the lists, with a null
 * check at each step. Getters return stored references and setters store what they are given, with
 * no checks.
 */
package com.eltera.customer.business.lock.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Smart lock information: the outer-door locks and the room locks; data and either list may be null.
 */
public class SmartLockInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists use the same LockInfo type; which list an entry sits in is the only thing that
     * tells outer-door locks from room locks.
     */
    public static class DataBean implements Serializable {
        private List<LockInfo> outside;
        private List<LockInfo> inside;

        public List<LockInfo> getOutside() {
            return outside;
        }

        public void setOutside(List<LockInfo> outside) {
            this.outside = outside;
        }

        public List<LockInfo> getInside() {
            return inside;
        }

        public void setInside(List<LockInfo> inside) {
            this.inside = inside;
        }

        /**
         * One lock. power is the battery level in percent (0-100).
         */
        public static class LockInfo implements Serializable {
            /**
             * lock_id is an int and reads 0 until set.
             */
            private int lock_id;
            private String lock_name;
            private String room_name;
            private int power;

            public int getLock_id() {
                return lock_id;
            }

            public void setLock_id(int lock_id) {
                this.lock_id = lock_id;
            }

            public String getLock_name() {
                return lock_name;
            }

            public void setLock_name(String lock_name) {
                this.lock_name = lock_name;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public int getPower() {
                return power;
            }

            /**
             * The value is stored as given, with no clamping; for example setPower(120) keeps 120,
             * so anything shown from it must cope with values outside 0-100.
             */
            public void setPower(int power) {
                this.power = power;
            }
        }
    }
}
