/*
 * Declares three int constants, 0 to 2, as named phase values.
 */
package com.eltera.customer.business.cleaning.bean;

public interface CleaningPhaseState {
    int PHASE_A = 0;
    int PHASE_B = 1;
    int PHASE_C = 2;
}
