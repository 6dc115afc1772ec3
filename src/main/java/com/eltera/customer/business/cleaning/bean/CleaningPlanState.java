/*
 * Declares two int constants, 0 and 1, as named plan values.
 */
package com.eltera.customer.business.cleaning.bean;

public interface CleaningPlanState {
    int PLAN_A = 0;
    int PLAN_B = 1;
}
