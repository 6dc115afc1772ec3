/*
 * Concrete presenter for the me screen, adding nothing to its abstract base.
 */
package com.eltera.customer.business.me;

public class MePresenter extends MeContract.MePresenterBase {

}
