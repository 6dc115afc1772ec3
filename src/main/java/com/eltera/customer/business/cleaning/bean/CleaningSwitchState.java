/*
 * Declares OFF as 0 and ON as 1 as named switch states.
 */
package com.eltera.customer.business.cleaning.bean;

public interface CleaningSwitchState {
    int OFF = 0;
    int ON = 1;

}
