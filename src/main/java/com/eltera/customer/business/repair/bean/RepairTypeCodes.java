package com.eltera.customer.business.repair.bean;

/**
 * Three int constants, 0, 1 and 2, implicitly public static final.
 */
public interface RepairTypeCodes {

    public static final int CODE_FIRST = 0;
    public static final int CODE_SECOND = 1;
    public static final int CODE_THIRD = 2;
}
