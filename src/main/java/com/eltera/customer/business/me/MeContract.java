/*
 * Pairs an empty MeView with its presenter base, so each is typed against the other.
 */
package com.eltera.customer.business.me;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

public class MeContract {

    interface MeView extends PresenterBound<MePresenterBase> {
    }

    abstract static class MePresenterBase extends BasePresenter<MeView> {

    }

}
